/*
 * Wraps the Applied_balance constructor in a singleton Function1, so it can be passed wherever a
 * reader-to-value lambda is expected.
 */
package app.mad.libs.mageplatform.api.fragment

import com.apollographql.apollo.api.internal.ResponseReader

object PaymentFragmentAppliedGiftCardAppliedBalanceReader : Function1<ResponseReader, PaymentFragment.Applied_balance> {
    override operator fun invoke(reader: ResponseReader): PaymentFragment.Applied_balance {
        return PaymentFragment.Applied_balance(reader)
    }
}
