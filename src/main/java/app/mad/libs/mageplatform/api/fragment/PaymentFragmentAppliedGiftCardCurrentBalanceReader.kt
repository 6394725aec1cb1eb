/*
 * Wraps the Current_balance constructor in a singleton Function1, so it can be passed wherever a
 * reader-to-value lambda is expected.
 */
package app.mad.libs.mageplatform.api.fragment

import com.apollographql.apollo.api.internal.ResponseReader

object PaymentFragmentAppliedGiftCardCurrentBalanceReader : Function1<ResponseReader, PaymentFragment.Current_balance> {
    override operator fun invoke(reader: ResponseReader): PaymentFragment.Current_balance {
        return PaymentFragment.Current_balance(reader)
    }
}
