/*
 * Implements ResponseFieldMapper by delegating to PaymentFragment's companion invoke operator, and
 * returns whatever that builds from the reader as Any.
 */
package app.mad.libs.mageplatform.api.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class PaymentFragmentCompanionMapper : ResponseFieldMapper<Any> {
    override fun map(responseReader: ResponseReader): Any {
        return PaymentFragment.Companion.invoke(responseReader)
    }

}
