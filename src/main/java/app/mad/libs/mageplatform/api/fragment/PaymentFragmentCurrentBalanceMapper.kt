/*
 * Implements ResponseFieldMapper through Current_balance's invoke operator on the reader; the
 * object is returned typed as Any and needs a cast.
 */
package app.mad.libs.mageplatform.api.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class PaymentFragmentCurrentBalanceMapper : ResponseFieldMapper<Any> {
    override fun map(responseReader: ResponseReader): Any {
        return PaymentFragment.Current_balance.invoke(responseReader)
    }

}
