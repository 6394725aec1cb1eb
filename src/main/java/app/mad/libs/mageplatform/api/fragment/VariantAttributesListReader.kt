/*
 * Reads one response list element as a nested object and builds a WishlistFragment2.Attribute from
 * the object reader supplied for it.
 */
package app.mad.libs.mageplatform.api.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object VariantAttributesListReader : Function1<ResponseReader.ListItemReader,
    WishlistFragment2.Attribute> {
  override fun invoke(reader: ResponseReader.ListItemReader): WishlistFragment2.Attribute =
      reader.readObject<WishlistFragment2.Attribute> { reader ->
    WishlistFragment2.Attribute(reader)
  }
}
