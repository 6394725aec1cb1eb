/*
 * Maps a resolved URL route from the GraphQL query into a domain ContentType, throwing instead of
 * returning partial results. Gift cards are picked out first by their GraphQL typename and become
 * Product entries. Other routes are chosen by their rewrite type, and any type besides CATEGORY or
 * PRODUCT throws UnexpectedException.
 */
@file:JvmName("ContentUrlAdapterKt")

package app.mad.libs.mageplatform.repositories.content.adapter

import app.mad.libs.domain.entities.content.ContentType
import app.mad.libs.domain.exceptions.platform.PlatformException
import app.mad.libs.mageplatform.api.content.ContentURLResolveQuery
import app.mad.libs.mageplatform.api.type.UrlRewriteEntityTypeEnum

/** Answers:
 * - what kind of content link do we have? gift card product, product or category
 * - what is its uid
 */
fun ContentURLResolveQuery.Route.asDomainEntity(): ContentType {

    // This check runs before the type switch, so a gift card resolves through its own fragment
    // whatever its rewrite type. A missing uid or relative_url throws UnexpectedNullException.
    if (__typename == "GiftCardProduct") {
        this.asGiftCardProduct?.uid?.let { uid ->
            return ContentType.Product(uid, this.redirect_code, this.relative_url
                    ?: throw PlatformException.UnexpectedNullException)
        } ?: throw PlatformException.UnexpectedNullException
    }

    return when (this.type) {
        UrlRewriteEntityTypeEnum.CATEGORY ->
            this.asCategoryTree?.uid?.let {
                ContentType.Category(it, this.redirect_code,
                        this.relative_url
                                ?: throw PlatformException.UnexpectedNullException)
            }
                    ?: throw PlatformException.UnexpectedNullException

        // Only the configurable-product fragment's uid is read here, so a PRODUCT route without
        // that fragment throws UnexpectedNullException.
        UrlRewriteEntityTypeEnum.PRODUCT -> {
            this.asConfigurableProduct?.uid?.let {
                ContentType.Product(it, this.redirect_code,
                        this.relative_url
                                ?: throw PlatformException.UnexpectedNullException)
                    }
                    ?: throw PlatformException.UnexpectedNullException
        }

        else -> throw PlatformException.UnexpectedException("Unsupported Content Type")
    }
}
