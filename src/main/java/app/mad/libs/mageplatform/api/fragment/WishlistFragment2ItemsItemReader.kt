/*
 * Parses one wishlist item as a plain Function1 over a ResponseReader, so it plugs into code that
 * reads items.
 */
package app.mad.libs.mageplatform.api.fragment

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Reads a single [WishlistFragment2.Item] object of the items list.
 */
@Suppress("NAME_SHADOWING", "RemoveRedundantQualifierName",
    "NestedLambdaShadowedImplicitParameter") internal
    object WishlistFragment2ItemsItemReader : Function1<ResponseReader, WishlistFragment2.Item> {
  /**
   * Takes an object reader rather than a ListItemReader, so the caller must first open the list
   * element as an object.
   */
  override fun invoke(reader: ResponseReader): WishlistFragment2.Item =
      WishlistFragment2.Item.invoke(reader)
}
