/*
 * After a delete, reloads the cart from the view model's carts use case as an observable. The
 * activity indicator tracks this reload while it runs.
 */
package app.mad.libs.mageclient.screens.bag.detail

import app.mad.libs.domain.entities.cart.Cart
import app.mad.libs.mageclient.framework.rx.ActivityIndicator
import app.mad.libs.mageclient.framework.rx.trackActivity
import io.reactivex.Observable

internal class TransformDeleteRefresh(
    private val model: BagDetailViewModel,
    private val activityIndicator: ActivityIndicator
) : (Cart) -> Observable<Cart> {
    /**
     * trackActivity wraps the chain after the fallback, so a failed refresh still emits the
     * delete's cart while the indicator runs.
     */
    override fun invoke(cart: Cart): Observable<Cart> {
        // Falls back to the cart from the delete call when the refresh fails
        return model
            .cartsUseCase
            .getCart()
            .onErrorReturn { cart }
            .toObservable()
            .trackActivity(activityIndicator)
    }
}
