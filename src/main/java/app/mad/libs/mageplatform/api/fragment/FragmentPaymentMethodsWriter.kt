/*
 * Writes a nullable list of Payment_method entries in order through the list item writer, skipping
 * everything when the list is null and passing null for null elements.
 */
package app.mad.libs.mageplatform.api.fragment

import app.mad.libs.mageplatform.api.fragment.OrderFragment.Payment_method
import com.apollographql.apollo.api.internal.ResponseWriter.ListItemWriter

internal object FragmentPaymentMethodsWriter : Function2<List<Payment_method?>?, ListItemWriter,
    Unit> {
  override fun invoke(list: List<Payment_method?>?, listItemWriter: ListItemWriter) {
    if (list != null) {
      for (item in list) {
        listItemWriter.writeObject(item?.marshaller())
      }
    }
  }
}
