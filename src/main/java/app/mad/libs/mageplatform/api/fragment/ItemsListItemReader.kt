/*
 * Reads one element of an Item list by reading it as an object and passing the object to
 * ItemsItemReader.
 */
package app.mad.libs.mageplatform.api.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object ItemsListItemReader : Function1<ResponseReader.ListItemReader, SharedWishlistFragment.Item> {
  override fun invoke(reader: ResponseReader.ListItemReader): SharedWishlistFragment.Item =
      reader.readObject(ItemsItemReader)
}
