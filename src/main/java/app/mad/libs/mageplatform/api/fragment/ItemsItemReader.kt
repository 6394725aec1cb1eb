/*
 * Wraps SharedWishlistFragment.Item.invoke as a function value, so a ResponseReader can be turned
 * into an Item.
 */
package app.mad.libs.mageplatform.api.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object ItemsItemReader : Function1<ResponseReader, SharedWishlistFragment.Item> {
  override fun invoke(reader: ResponseReader): SharedWishlistFragment.Item = SharedWishlistFragment.Item.invoke(reader)
}
