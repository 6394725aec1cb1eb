/*
 * Exposes Product3 parsing for a wishlist item as a plain Function1 over a ResponseReader.
 */
package app.mad.libs.mageplatform.api.fragment

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Reads the [WishlistFragment2.Product3] of a wishlist item.
 */
@Suppress("NAME_SHADOWING", "RemoveRedundantQualifierName",
    "NestedLambdaShadowedImplicitParameter") internal
    object WishlistFragment2ItemProductReader : Function1<ResponseReader,
    WishlistFragment2.Product3> {
  /**
   * Stateless, and the caller must pass a reader already positioned on the product object.
   */
  override fun invoke(reader: ResponseReader): WishlistFragment2.Product3 =
      WishlistFragment2.Product3.invoke(reader)
}
