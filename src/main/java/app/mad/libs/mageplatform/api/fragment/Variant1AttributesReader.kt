/*
 * Reads one list item as an Attribute1 object, handing the object's fields to
 * Variant1AttributeReader; the result is nullable, matching readObject's return type.
 */
package app.mad.libs.mageplatform.api.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object Variant1AttributesReader : Function1<ResponseReader.ListItemReader, ProductFragment.Attribute1?> {
  override fun invoke(reader: ResponseReader.ListItemReader): ProductFragment.Attribute1? = reader.readObject<ProductFragment.Attribute1>  {
          // This reader is the object's field reader and shadows the list item reader.
          reader -> Variant1AttributeReader.invoke(reader)
      }
}
