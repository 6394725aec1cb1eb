/*
 * Exposes CartPricesFragment's invoke operator as a singleton Function1, so price data can be
 * built wherever a reader-to-value function is accepted.
 */
package app.mad.libs.mageplatform.api.fragment

import com.apollographql.apollo.api.internal.ResponseReader

object PaymentFragmentFragmentsCartPricesFragmentReader :
        Function1<ResponseReader, CartPricesFragment> {
    override operator fun invoke(reader: ResponseReader): CartPricesFragment {
        return CartPricesFragment.invoke(reader)
    }
}
