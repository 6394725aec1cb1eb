/*
 * Implements ResponseFieldMapper by handing the reader to PaymentFragment.Fragments' invoke
 * operator, and returns the built object as Any for casting.
 */
package app.mad.libs.mageplatform.api.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class PaymentFragmentFragmentsMapper : ResponseFieldMapper<Any> {
    override fun map(responseReader: ResponseReader): Any {
        return PaymentFragment.Fragments.invoke(responseReader)
    }

}
