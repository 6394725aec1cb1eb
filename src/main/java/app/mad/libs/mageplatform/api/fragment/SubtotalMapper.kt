/*
 * ResponseFieldMapper for OrderFragment.Subtotal; map forwards the ResponseReader to
 * Subtotal.invoke and returns its result unchanged.
 */
package app.mad.libs.mageplatform.api.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

public class SubtotalMapper : ResponseFieldMapper<OrderFragment.Subtotal> {
  public override fun map(responseReader: ResponseReader): OrderFragment.Subtotal =
      OrderFragment.Subtotal.invoke(responseReader)
}
