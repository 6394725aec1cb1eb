/*
 * Implements ResponseFieldMapper through Applied_token's invoke operator on the reader; the result
 * is returned as Any, so callers cast it.
 */
package app.mad.libs.mageplatform.api.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class PaymentFragmentAppliedTokenMapper : ResponseFieldMapper<Any> {
    override fun map(responseReader: ResponseReader): Any {
        return PaymentFragment.Applied_token.invoke(responseReader)
    }

}
