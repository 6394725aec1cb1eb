/*
 * Declares how a URL is resolved into a deep-link response, delivered as a Single.
 */
package app.mad.libs.mageplatform.repositories.deeplinking

import app.mad.libs.domain.entities.deeplinking.UrlResolverResponse

import io.reactivex.Single

interface DeepLinkingRepository {
    fun resolveUrl(url: String): Single<UrlResolverResponse>
}
