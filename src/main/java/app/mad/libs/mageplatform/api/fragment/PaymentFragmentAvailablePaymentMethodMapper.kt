/*
 * Builds a PaymentFragment.Available_payment_method from the reader for Apollo's
 * ResponseFieldMapper interface, and returns it typed as Any, so the caller must cast it.
 */
package app.mad.libs.mageplatform.api.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class PaymentFragmentAvailablePaymentMethodMapper : ResponseFieldMapper<Any> {
    override fun map(responseReader: ResponseReader): Any {
        return PaymentFragment.Available_payment_method(responseReader)
    }

}
