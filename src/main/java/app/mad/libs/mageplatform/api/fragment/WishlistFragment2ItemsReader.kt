/*
 * Parses a wishlist's Items object as a plain Function1 over a ResponseReader.
 */
package app.mad.libs.mageplatform.api.fragment

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Reads the [WishlistFragment2.Items] object of a wishlist.
 */
@Suppress("NAME_SHADOWING", "RemoveRedundantQualifierName",
    "NestedLambdaShadowedImplicitParameter") internal
    object WishlistFragment2ItemsReader : Function1<ResponseReader, WishlistFragment2.Items> {
  /**
   * Stateless, and the caller must pass a reader already positioned on the Items object.
   */
  override fun invoke(reader: ResponseReader): WishlistFragment2.Items =
      WishlistFragment2.Items.invoke(reader)
}
