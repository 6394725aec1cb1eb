/*
 * Reads one list element as a nested object and passes a reader for that object to
 * Variant1AttributeObjectReader, which builds the Attribute1.
 */
package app.mad.libs.mageplatform.api.fragment

import com.apollographql.apollo.api.internal.ResponseReader

object Variant1AttributeListReader : (ResponseReader.ListItemReader) -> WishlistFragment.Attribute1 {
  public override fun invoke(reader: ResponseReader.ListItemReader): WishlistFragment.Attribute1 =
      reader.readObject(Variant1AttributeObjectReader) as WishlistFragment.Attribute1
}
