/*
 * Reads one element of an Attribute list as an object, handing that object's fields to
 * VariantAttributeReader.
 */
package app.mad.libs.mageplatform.api.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object VariantAttributesReader : Function1<ResponseReader.ListItemReader, SharedWishlistFragment.Attribute> {
  override fun invoke(reader: ResponseReader.ListItemReader): SharedWishlistFragment.Attribute =
      reader.readObject(VariantAttributeReader)
}
