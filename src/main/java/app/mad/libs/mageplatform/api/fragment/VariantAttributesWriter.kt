/*
 * Writes a nullable list of Attribute values into an Apollo list item writer, one object per
 * element, through each element's marshaller.
 */
package app.mad.libs.mageplatform.api.fragment

import com.apollographql.apollo.api.internal.ResponseWriter

internal object VariantAttributesWriter : Function2<List<ProductFragment.Attribute?>?, ResponseWriter.ListItemWriter, Unit> {
  override fun invoke(list: List<ProductFragment.Attribute?>?, listItemWriter: ResponseWriter.ListItemWriter) {
          // A null list writes nothing, and a null element passes a null marshaller to
          // writeObject.
          if (list != null) {
            for (item in list) { listItemWriter.writeObject(item?.marshaller()) }
          }
      }
}
