/*
 * Writes Gift_card_option items one by one through each item's marshaller. A null list writes
 * nothing, and a null element passes a null marshaller to writeObject.
 */
package app.mad.libs.mageplatform.api.fragment

import com.apollographql.apollo.api.internal.ResponseWriter.ListItemWriter

object AsGiftCardProductGiftCardOptionsWriter : (List<ProductFragment.Gift_card_option?>?, ListItemWriter) -> Unit  {
  override
  operator
      fun invoke(products: List<ProductFragment.Gift_card_option?>?, listItemWriter: ListItemWriter): Unit {
        products?.forEach {
          listItemWriter.writeObject(it?.marshaller())
        }
      }
}
