/*
 * Reads one list element as a nested object, then builds a WishlistFragment.Attribute from that
 * nested object's own reader, one call per element.
 */
package app.mad.libs.mageplatform.api.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object VariantAttributeListReader : Function1<ResponseReader.ListItemReader, WishlistFragment.Attribute>
    {
  override fun invoke(reader: ResponseReader.ListItemReader): WishlistFragment.Attribute = reader.readObject{
      reader ->
    WishlistFragment.Attribute.invoke(reader)
  }
}
