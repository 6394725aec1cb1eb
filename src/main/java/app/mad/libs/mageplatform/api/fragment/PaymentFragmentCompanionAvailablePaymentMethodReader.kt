/*
 * Exposes Available_payment_method's invoke operator as a singleton Function1, so the method
 * object can be built anywhere a reader-to-value function is accepted.
 */
package app.mad.libs.mageplatform.api.fragment

import com.apollographql.apollo.api.internal.ResponseReader

object PaymentFragmentCompanionAvailablePaymentMethodReader :
        Function1<ResponseReader, PaymentFragment.Available_payment_method> {
    override operator fun invoke(reader: ResponseReader):
            PaymentFragment.Available_payment_method {
        return PaymentFragment.Available_payment_method.invoke(reader)
    }
}
