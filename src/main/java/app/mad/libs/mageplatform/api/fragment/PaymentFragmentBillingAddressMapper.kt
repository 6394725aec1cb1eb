/*
 * Implements ResponseFieldMapper by delegating to Billing_address's invoke operator on the reader;
 * the result is typed Any and needs a cast.
 */
package app.mad.libs.mageplatform.api.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class PaymentFragmentBillingAddressMapper : ResponseFieldMapper<Any> {
    override fun map(responseReader: ResponseReader): Any {
        return PaymentFragment.Billing_address.invoke(responseReader)
    }
}
