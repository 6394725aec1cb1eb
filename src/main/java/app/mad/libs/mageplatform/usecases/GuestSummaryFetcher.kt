/*
 * Fetches a guest cart's summary by cart id on the io scheduler. Any error becomes the factory's
 * empty summary, and each emitted summary is tagged fetchGuestSummary.
 */
package app.mad.libs.mageplatform.usecases

import app.mad.libs.domain.entities.cart.Cart
import app.mad.libs.mageplatform.repositories.cart.CartRepository

import io.reactivex.ObservableSource
import io.reactivex.schedulers.Schedulers

internal class GuestSummaryFetcher(
    private val cartRepo: CartRepository,
    private val summaryFactory: CartsUseCase.SummaryFactory) : (String) -> ObservableSource<out Cart.Summary> {
    override fun invoke(guestCartId: String): ObservableSource<out Cart.Summary> {
        return cartRepo.getCartSummary(guestCartId)
            .onErrorReturn { summaryFactory.empty() }
            .subscribeOn(Schedulers.io())
            .toObservable()
            .map(SetGuestSummarySource)
    }
}
