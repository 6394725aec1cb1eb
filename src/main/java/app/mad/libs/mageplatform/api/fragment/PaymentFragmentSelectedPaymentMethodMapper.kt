/*
 * Implements ResponseFieldMapper by delegating to Selected_payment_method's invoke operator on the
 * reader; the result comes back typed as Any, so callers must cast it.
 */
package app.mad.libs.mageplatform.api.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class PaymentFragmentSelectedPaymentMethodMapper : ResponseFieldMapper<Any> {
    override fun map(responseReader: ResponseReader): Any {
        return PaymentFragment.Selected_payment_method.invoke(responseReader)
    }
}
