/*
 * Reloads the cart through the view model's carts use case, turns the result into an Observable
 * and tracks it with the given activity indicator.
 */
package app.mad.libs.mageclient.screens.bag.detail

import app.mad.libs.domain.entities.cart.Cart
import app.mad.libs.mageclient.framework.rx.ActivityIndicator
import app.mad.libs.mageclient.framework.rx.trackActivity
import io.reactivex.Observable

class RefreshCartOrKeep(
    private val model: BagDetailViewModel,
    private val activityIndicator: ActivityIndicator
) : (Cart) -> Observable<Cart> {
    /**
     * Because onErrorReturn comes before toObservable, downstream subscribers never receive the
     * load error, only a cart.
     */
    override fun invoke(cart: Cart): Observable<Cart> {
        // Falls back to the given cart when reloading it fails
        return model.cartsUseCase.getCart()
            .onErrorReturn { cart }
            .toObservable()
            .trackActivity(activityIndicator)
    }
}
