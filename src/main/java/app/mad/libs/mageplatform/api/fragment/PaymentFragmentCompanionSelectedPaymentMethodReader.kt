/*
 * Wraps the Selected_payment_method constructor in a singleton Function1, so it can be passed
 * wherever a reader-to-value lambda is expected by other code.
 */
package app.mad.libs.mageplatform.api.fragment

import com.apollographql.apollo.api.internal.ResponseReader

object PaymentFragmentCompanionSelectedPaymentMethodReader :
        Function1<ResponseReader, PaymentFragment.Selected_payment_method> {
    override operator fun invoke(reader: ResponseReader): PaymentFragment.Selected_payment_method {
        return PaymentFragment.Selected_payment_method(reader)
    }
}
