/*
 * Given a guest cart id, fetches the customer cart summary and emits one (guest id, customer cart
 * id) pair as an Observable.
 */
package app.mad.libs.mageplatform.usecases

import app.mad.libs.mageplatform.repositories.cart.CartRepository

import io.reactivex.ObservableSource

internal class CustomerCartPairSource(
    private val cartRepo: CartRepository
) : (String) -> ObservableSource<out Pair<String, String>> {
    /**
     * The pair order matches the (first, second) arguments MergeCartsAndClearGuest passes to
     * mergeCarts.
     */
    override fun invoke(guestId: String): ObservableSource<out Pair<String, String>> =
        cartRepo.getCustomerCartSummary()
            .map(GuestCartPairMapper(guestId))
            .toObservable()
}
