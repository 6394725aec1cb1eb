/*
 * Reads one list element as a nested object, then builds a WishlistFragment.Item from that nested
 * object's own reader.
 */
package app.mad.libs.mageplatform.api.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object ItemListItemReader : Function1<ResponseReader.ListItemReader, WishlistFragment.Item> {
  override fun invoke(reader: ResponseReader.ListItemReader): WishlistFragment.Item = reader.readObject{ reader ->
    WishlistFragment.Item.invoke(reader)
  }
}
