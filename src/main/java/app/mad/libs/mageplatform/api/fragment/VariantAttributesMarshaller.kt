/*
 * Writes each WishlistFragment2.Attribute of a list to a response list writer through that
 * element's own marshaller.
 */
package app.mad.libs.mageplatform.api.fragment

import com.apollographql.apollo.api.internal.ResponseWriter

object VariantAttributesMarshaller : Function2<List<WishlistFragment2.Attribute?>?, ResponseWriter.ListItemWriter, Unit> {
  public override operator fun invoke(it: List<WishlistFragment2.Attribute?>?, listItemWriter:
      ResponseWriter.ListItemWriter) {
    // A null list writes no items, and a null element passes null to writeObject.
    it?.forEach {
                listItemWriter.writeObject(it?.marshaller())
              }
  }
}
