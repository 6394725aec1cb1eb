/*
 * Exposes Billing_address's invoke operator as a singleton Function1, so the address can be built
 * anywhere a reader-to-value function is accepted.
 */
package app.mad.libs.mageplatform.api.fragment

import com.apollographql.apollo.api.internal.ResponseReader

object PaymentFragmentCompanionBillingAddressReader :
        Function1<ResponseReader, PaymentFragment.Billing_address> {
    override operator fun invoke(reader: ResponseReader): PaymentFragment.Billing_address {
        return PaymentFragment.Billing_address.invoke(reader)
    }
}
