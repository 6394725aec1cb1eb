/*
 * Reads one element of a response list as a nested object, building a WishlistFragment2.Item from
 * that object's reader.
 */
package app.mad.libs.mageplatform.api.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object ItemListItemReader : Function1<ResponseReader.ListItemReader, WishlistFragment2.Item> {
  override fun invoke(reader: ResponseReader.ListItemReader): WishlistFragment2.Item {
    // readObject supplies a reader scoped to this element's fields.
    return reader.readObject<WishlistFragment2.Item> { reader ->
      WishlistFragment2.Item(reader)
    }
  }
}
