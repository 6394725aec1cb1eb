/*
 * Merges the two carts named by an id pair and emits the resulting summary once as an Observable,
 * subscribing on the IO scheduler. Afterwards the stored guest cart id for the division is
 * cleared.
 */
package app.mad.libs.mageplatform.usecases

import app.mad.libs.domain.entities.cart.Cart
import app.mad.libs.domain.entities.division.Division
import app.mad.libs.mageplatform.repositories.cart.CartRepository
import app.mad.libs.mageplatform.repositories.settings.SettingsRepository

import io.reactivex.ObservableSource
import io.reactivex.schedulers.Schedulers

internal class MergeCartsAndClearGuest(
    private val cartRepo: CartRepository,
    private val summaryFactory: CartsUseCase.SummaryFactory,
    private val settingsRepo: SettingsRepository,
    private val division: Division
) : (Pair<String, String>) -> ObservableSource<out Cart.Summary> {
    /**
     * onErrorReturn comes before doOnSuccess. A failed merge therefore still emits an empty
     * summary and still clears the guest id, and the error never reaches the subscriber.
     */
    override fun invoke(ids: Pair<String, String>): ObservableSource<out Cart.Summary> =
        cartRepo
            .mergeCarts(ids.first, ids.second)
            .onErrorReturn { summaryFactory.empty() }
            .doOnSuccess(ClearGuestCartIdAction(settingsRepo, division))
            .subscribeOn(Schedulers.io())
            .toObservable()
}
