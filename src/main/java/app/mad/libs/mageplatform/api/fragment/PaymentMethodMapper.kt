/*
 * ResponseFieldMapper for OrderFragment.Payment_method; map passes the ResponseReader to
 * Payment_method.invoke and returns whatever object that call builds.
 */
package app.mad.libs.mageplatform.api.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

public class PaymentMethodMapper : ResponseFieldMapper<OrderFragment.Payment_method> {
  public override fun map(responseReader: ResponseReader): OrderFragment.Payment_method =
      OrderFragment.Payment_method.invoke(responseReader)
}
