/*
 * Writes available payment methods to an Apollo list item writer in list order, using each
 * element's marshaller.
 */
package app.mad.libs.mageplatform.api.fragment

import com.apollographql.apollo.api.internal.ResponseWriter

internal object AvailablePaymentMethodWriter : Function2<List<PaymentFragment.Available_payment_method?>?,
    ResponseWriter.ListItemWriter, Unit> {
  public override fun invoke(list: List<PaymentFragment.Available_payment_method?>?,
      listItemWriter: ResponseWriter.ListItemWriter) {
    // A null list writes nothing; a null entry passes a null marshaller.
    list?.forEach { value -> listItemWriter.writeObject(value?.marshaller()) }
  }
}
