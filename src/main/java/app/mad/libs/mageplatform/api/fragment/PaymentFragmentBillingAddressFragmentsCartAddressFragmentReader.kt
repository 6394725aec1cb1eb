/*
 * Exposes CartAddressFragment's invoke operator as a singleton Function1, so the fragment can be
 * built anywhere a reader-to-value function is accepted.
 */
package app.mad.libs.mageplatform.api.fragment

import com.apollographql.apollo.api.internal.ResponseReader

object PaymentFragmentBillingAddressFragmentsCartAddressFragmentReader :
        Function1<ResponseReader, CartAddressFragment> {
    override operator fun invoke(reader: ResponseReader): CartAddressFragment {
        return CartAddressFragment.invoke(reader)
    }
}
