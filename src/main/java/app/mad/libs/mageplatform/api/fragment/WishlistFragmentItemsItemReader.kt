/*
 * Builds an Item from a response reader by calling Item's companion invoke, for use as an
 * object-reading function value.
 */
package app.mad.libs.mageplatform.api.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object WishlistFragmentItemsItemReader : Function1<ResponseReader, WishlistFragment.Item> {
  public override fun invoke(reader: ResponseReader): WishlistFragment.Item =
      WishlistFragment.Item.invoke(reader)
}
