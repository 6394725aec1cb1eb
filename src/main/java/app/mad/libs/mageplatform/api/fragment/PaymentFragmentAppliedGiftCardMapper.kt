/*
 * Implements ResponseFieldMapper by delegating to Applied_gift_card's invoke operator on the
 * reader; the object comes back typed as Any and needs a cast.
 */
package app.mad.libs.mageplatform.api.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class PaymentFragmentAppliedGiftCardMapper : ResponseFieldMapper<Any> {
    override fun map(responseReader: ResponseReader): Any {
        return PaymentFragment.Applied_gift_card.invoke(responseReader)
    }
}
