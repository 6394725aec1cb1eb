/*
 * Writes applied gift cards to an Apollo list item writer, one element at a time; a null element
 * hands the writer a null marshaller.
 */
package app.mad.libs.mageplatform.api.fragment

import com.apollographql.apollo.api.internal.ResponseWriter

internal object AppliedGiftCardWriter : Function2<List<PaymentFragment.Applied_gift_card?>?,
    ResponseWriter.ListItemWriter, Unit> {
  public override fun invoke(list: List<PaymentFragment.Applied_gift_card?>?,
      listItemWriter: ResponseWriter.ListItemWriter) {
    list?.forEach { value -> listItemWriter.writeObject(value?.marshaller()) }
  }
}
