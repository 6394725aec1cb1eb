/*
 * Reads one list item as an Attribute object, handing the object's fields to
 * VariantAttributeReader; the result is nullable, matching readObject's return type.
 */
package app.mad.libs.mageplatform.api.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object VariantAttributesReader : Function1<ResponseReader.ListItemReader, ProductFragment.Attribute?> {
  override fun invoke(reader: ResponseReader.ListItemReader): ProductFragment.Attribute? = reader.readObject<ProductFragment.Attribute>  {
          // This reader is the object's field reader and shadows the list item reader.
          reader -> VariantAttributeReader.invoke(reader)
      }
}
