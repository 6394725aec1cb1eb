/*
 * Exposes Product1 parsing for a configurable wishlist item as a plain Function1 over a
 * ResponseReader.
 */
package app.mad.libs.mageplatform.api.fragment

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Reads the [WishlistFragment2.Product1] of a configurable wishlist item.
 */
@Suppress("NAME_SHADOWING", "RemoveRedundantQualifierName",
    "NestedLambdaShadowedImplicitParameter") internal
    object WishlistFragment2AsConfigurableWishlistItemProductReader : Function1<ResponseReader,
    WishlistFragment2.Product1> {
  /**
   * Stateless, and the caller must pass a reader already positioned on the product object.
   */
  override fun invoke(reader: ResponseReader): WishlistFragment2.Product1 =
      WishlistFragment2.Product1.invoke(reader)
}
