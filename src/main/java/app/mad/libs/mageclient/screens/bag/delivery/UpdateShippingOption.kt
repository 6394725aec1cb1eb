/*
 * Applies the delivery option the user picked to the cart through the checkout use case, choosing
 * an address, store or pickup call by the option's method type. The resulting Single runs on the
 * io scheduler and marks the button active on subscribe. Failures go to the checkout error tracker
 * and are then swallowed, so the Observable emits Unit on both success and error.
 */
package app.mad.libs.mageclient.screens.bag.delivery

import app.mad.libs.domain.entities.checkout.shipping.ShippingMethod
import app.mad.libs.domain.entities.customer.Address
import app.mad.libs.mageclient.framework.rx.trackError
import app.mad.libs.mageclient.screens.bag.components.error.CheckoutErrorTracker
import app.mad.libs.mageclient.screens.bag.state.ClientSideCheckoutState

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject

import kotlin.Unit
import kotlin.jvm.internal.Ref

/**
 * The gift registry address sits in a shared Ref and is read at each call, so a value set after
 * construction is seen.
 */
internal class UpdateShippingOption(
        private val errorTracker: CheckoutErrorTracker,
        private val model: BagDeliveryViewModel,
        private val giftRegAddress: Ref.ObjectRef<Address?>,
        private val buttonActivity: BehaviorSubject<Boolean>
): (NewOptionSelected) -> Observable<Unit> {

    override operator fun invoke(selected: NewOptionSelected): Observable<Unit>{
        val option = selected.option
        val address = selected.address
        val store = selected.store
        val pickup = selected.pickup
        // If the address, store or pickup needed for the type is null, let yields null, and the
        // elvis turns it into a failing Single. That error passes trackError before onErrorReturn
        // replaces it, so moving onErrorReturn earlier would hide it from the tracker.
        return (when (option.type) {
            ShippingMethod.ShippingMethodType.DOORTODOOR -> {
                address?.let {
                    // The country is forced to ZA on a copy, so the caller's address is left
                    // untouched.
                    model.checkoutUseCase.setShippingAddressWithMethod(
                            it.copy(countryId = "ZA"), option)
                }
            }
            // Store delivery and volumetric click and collect make the same call, each first
            // saving the store in client-side state.
            ShippingMethod.ShippingMethodType.STOREDELIVERY -> store?.let {
                ClientSideCheckoutState.setViewModelStore(it)
                model.checkoutUseCase.setShippingStoreWithMethod(it, option)
            }
            ShippingMethod.ShippingMethodType.VOLUMETRICCLICKANDCCOLLECT -> store?.let {
                ClientSideCheckoutState.setViewModelStore(it)
                model.checkoutUseCase.setShippingStoreWithMethod(it, option)
            }
            // As with stores, the pickup point is saved to client-side state before the use case
            // call.
            ShippingMethod.ShippingMethodType.PICKUPLOCATION -> pickup?.let {
                ClientSideCheckoutState.setViewModelPickupPoint(it)
                model.checkoutUseCase.setShippingPickupWithMethod(it, option)
            }
            ShippingMethod.ShippingMethodType.DOORTODOORGIFTREGISTRY -> address?.run {
                // An address without an id falls back to the stored gift registry address, if any
                val addressToPass = if (id == null) {
                    // The stored gift registry address is passed as it is, without forcing the
                    // country.
                    giftRegAddress.element ?: copy(countryId = "ZA")
                } else {
                    copy(countryId = "ZA")
                }

                // This takes two steps: the address call yields a shipping, then flatMap sets the
                // method, which is skipped if the address call fails.
                model.checkoutUseCase.setGiftRegistryAddressOnCart(addressToPass, option).flatMap { SetShippingMethodOnCart(model, option)(it) }
            }
        } ?: Single.error(Exception("Unable to select that option combination")))
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(SetButtonActive(buttonActivity))
                .trackError(errorTracker.errorTracker)
                .map(IgnoreShipping)
                .onErrorReturn { Unit }
                .toObservable()
    }
}
