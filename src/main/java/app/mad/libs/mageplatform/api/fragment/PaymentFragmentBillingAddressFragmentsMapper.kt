/*
 * Implements ResponseFieldMapper by handing the reader to Billing_address.Fragments' invoke
 * operator, and returns the built object as Any for the caller to cast.
 */
package app.mad.libs.mageplatform.api.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class PaymentFragmentBillingAddressFragmentsMapper : ResponseFieldMapper<Any> {
    override fun map(responseReader: ResponseReader): Any {
        return PaymentFragment.Billing_address.Fragments.invoke(responseReader)
    }

}
