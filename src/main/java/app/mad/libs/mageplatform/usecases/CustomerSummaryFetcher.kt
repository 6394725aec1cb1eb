/*
 * Turns a sign-in status into an observable of the customer cart summary, fetched on the io
 * scheduler and tagged fetchSummary. The status value itself is never read.
 */
package app.mad.libs.mageplatform.usecases

import app.mad.libs.domain.entities.cart.Cart
import app.mad.libs.domain.entities.customer.SignInStatus
import app.mad.libs.mageplatform.repositories.cart.CartRepository

import io.reactivex.ObservableSource
import io.reactivex.schedulers.Schedulers

internal class CustomerSummaryFetcher(
    private val cartRepo: CartRepository,
    private val summaryFactory: CartsUseCase.SummaryFactory) : (SignInStatus) -> ObservableSource<out Cart.Summary> {
    override fun invoke(signInStatus: SignInStatus): ObservableSource<out Cart.Summary> {
        return cartRepo.getCustomerCartSummary()
            .onErrorReturn { summaryFactory.empty() }
            .subscribeOn(Schedulers.io())
            .toObservable()
            .map(SetFetchSummarySource)
    }

}
