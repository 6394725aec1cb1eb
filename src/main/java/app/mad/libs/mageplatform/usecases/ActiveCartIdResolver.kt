/*
 * Turns a sign-in status into one cart id by classifying it with the known guest and customer ids
 * via CartsUseCase.UserCartStatus.status, then either returning an id it already holds or fetching
 * one from CartRepository. Fetched ids are written back to the use case, and a newly created guest
 * id also goes to settings.
 */
package app.mad.libs.mageplatform.usecases

import app.mad.libs.domain.entities.customer.SignInStatus
import app.mad.libs.domain.entities.division.Division
import app.mad.libs.mageplatform.repositories.cart.CartRepository
import app.mad.libs.mageplatform.repositories.settings.SettingsRepository

import io.reactivex.Single
import io.reactivex.SingleSource

// Picks the cart id to use for the current sign-in state, creating a guest cart when none exists.
internal class ActiveCartIdResolver(
    private val guestCartId: String,
    private val useCase: CartsUseCase,
    private val cartRepo: CartRepository,
    private val settingsRepo: SettingsRepository,
    private val division: Division
) : (SignInStatus) -> SingleSource<out String> {
    /**
     * An unmatched status or a failed customer-cart lookup yields an empty string, not an error.
     * The !! relies on status having classified the customer id as present.
     */
    override fun invoke(signInStatus: SignInStatus): SingleSource<out String> =
        when (CartsUseCase.UserCartStatus.status(guestCartId, useCase.customerCartId, signInStatus)) {
            is CartsUseCase.UserCartStatus.NotSignedInAndNoGuestCartID ->
                cartRepo.createEmptyCart().doOnSuccess {
                    // doOnSuccess runs before the id reaches subscribers, so the new cart is
                    // recorded as this division's guest cart first.
                    SetGuestCartIdAction(useCase, settingsRepo, division).invoke(it)
                }
            is CartsUseCase.UserCartStatus.NotSignedInAndHasGuestCartID ->
                Single.just(guestCartId)
            is CartsUseCase.UserCartStatus.SignedInAndHasCustomerCartID ->
                Single.just(useCase.customerCartId!!)
            is CartsUseCase.UserCartStatus.SignedInAndNoCustomerCartID ->
                cartRepo.getCustomerCartSummary()
                    .map(CustomerCartIdMapper(useCase))
                    .onErrorReturn { "" }
            else ->
                Single.just("")
        }
}
