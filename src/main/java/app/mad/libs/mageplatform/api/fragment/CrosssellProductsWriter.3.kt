/*
 * Writes a nullable list of cross-sell products into an Apollo list item writer, one object per
 * element, through each element's marshaller.
 */
package app.mad.libs.mageplatform.api.fragment

import com.apollographql.apollo.api.internal.ResponseWriter

internal object CrosssellProductsWriter : Function2<List<ProductFragment.Crosssell_product?>?, ResponseWriter.ListItemWriter, Unit>
    {
  override fun invoke(list: List<ProductFragment.Crosssell_product?>?, listItemWriter: ResponseWriter.ListItemWriter) {
          // A null list writes nothing, and a null element passes a null marshaller to
          // writeObject.
          if (list != null) {
            for (item in list) { listItemWriter.writeObject(item?.marshaller()) }
          }
      }
}
