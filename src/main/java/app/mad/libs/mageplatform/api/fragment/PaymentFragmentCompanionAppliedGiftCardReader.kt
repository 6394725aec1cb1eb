/*
 * Exposes Applied_gift_card's invoke operator as a singleton Function1, so a gift card can be
 * built anywhere a reader-to-value function is accepted.
 */
package app.mad.libs.mageplatform.api.fragment

import com.apollographql.apollo.api.internal.ResponseReader

object PaymentFragmentCompanionAppliedGiftCardReader : Function1<ResponseReader, PaymentFragment.Applied_gift_card> {
    override operator fun invoke(reader: ResponseReader):
            PaymentFragment.Applied_gift_card {
        return PaymentFragment.Applied_gift_card.invoke(reader)
    }
}
