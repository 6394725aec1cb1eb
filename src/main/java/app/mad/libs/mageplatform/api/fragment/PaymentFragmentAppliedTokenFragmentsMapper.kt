/*
 * Implements ResponseFieldMapper by passing the reader to Applied_token.Fragments' invoke
 * operator, and returns what it builds as Any, so callers must cast it.
 */
package app.mad.libs.mageplatform.api.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class PaymentFragmentAppliedTokenFragmentsMapper : ResponseFieldMapper<Any> {
    override fun map(responseReader: ResponseReader): Any {
        return PaymentFragment.Applied_token.Fragments.invoke(responseReader)
    }

}
