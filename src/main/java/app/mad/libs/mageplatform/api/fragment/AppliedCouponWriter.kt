/*
 * Writes each applied coupon of a nullable list to an Apollo list item writer in list order; a
 * null list writes no items.
 */
package app.mad.libs.mageplatform.api.fragment

import com.apollographql.apollo.api.internal.ResponseWriter

internal object AppliedCouponWriter : Function2<List<PaymentFragment.Applied_coupon?>?,
    ResponseWriter.ListItemWriter, Unit> {
  public override fun invoke(list: List<PaymentFragment.Applied_coupon?>?,
      listItemWriter: ResponseWriter.ListItemWriter) {
    list?.forEach { value -> listItemWriter.writeObject(value?.marshaller()) }
  }
}
