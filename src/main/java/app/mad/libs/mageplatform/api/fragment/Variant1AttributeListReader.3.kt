/*
 * Reads one item of a response list by opening it as a nested object and building a
 * WishlistFragment2.Attribute1 from it with Variant1AttributeReader.
 */
package app.mad.libs.mageplatform.api.fragment

import com.apollographql.apollo.api.internal.ResponseReader

object Variant1AttributeListReader : Function1<ResponseReader.ListItemReader, WishlistFragment2.Attribute1> {
  public override operator fun invoke(reader: ResponseReader.ListItemReader):
      WishlistFragment2.Attribute1 = reader.readObject(Variant1AttributeReader)
}
