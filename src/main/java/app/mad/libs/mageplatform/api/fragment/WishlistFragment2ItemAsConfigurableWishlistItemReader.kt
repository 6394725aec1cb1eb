/*
 * Exposes the configurable form of a wishlist item as a plain Function1 over a ResponseReader, so
 * the item parser can call it.
 */
package app.mad.libs.mageplatform.api.fragment

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Reads the [WishlistFragment2.AsConfigurableWishlistItem] form of a wishlist item.
 */
@Suppress("NAME_SHADOWING", "RemoveRedundantQualifierName",
    "NestedLambdaShadowedImplicitParameter") internal
    object WishlistFragment2ItemAsConfigurableWishlistItemReader : Function1<ResponseReader,
    WishlistFragment2.AsConfigurableWishlistItem> {
  /**
   * Stateless, and the caller must supply a reader for the item object itself.
   */
  override fun invoke(reader: ResponseReader): WishlistFragment2.AsConfigurableWishlistItem =
      WishlistFragment2.AsConfigurableWishlistItem.invoke(reader)
}
