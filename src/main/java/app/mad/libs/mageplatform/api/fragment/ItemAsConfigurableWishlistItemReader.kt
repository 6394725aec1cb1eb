/*
 * Builds a SharedWishlistFragment.AsConfigurableWishlistItem from an object reader, doing the same
 * work as AsConfigurableWishlistItemMapper in function form.
 */
package app.mad.libs.mageplatform.api.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object ItemAsConfigurableWishlistItemReader : Function1<ResponseReader, SharedWishlistFragment.AsConfigurableWishlistItem> {
  override fun invoke(reader: ResponseReader): SharedWishlistFragment.AsConfigurableWishlistItem = SharedWishlistFragment.AsConfigurableWishlistItem.invoke(reader)
}
