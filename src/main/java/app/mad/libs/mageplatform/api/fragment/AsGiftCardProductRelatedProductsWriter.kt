/*
 * Writes Related_product3 items one by one through each item's marshaller. A null list writes
 * nothing, and a null element passes a null marshaller to writeObject.
 */
package app.mad.libs.mageplatform.api.fragment

import com.apollographql.apollo.api.internal.ResponseWriter.ListItemWriter

object AsGiftCardProductRelatedProductsWriter : (List<ProductFragment.Related_product3?>?, ListItemWriter) -> Unit  {
  override
  operator
      fun invoke(products: List<ProductFragment.Related_product3?>?, listItemWriter: ListItemWriter): Unit {
        products?.forEach {
          listItemWriter.writeObject(it?.marshaller())
        }
      }
}
