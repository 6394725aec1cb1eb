/*
 * Wraps a cart in an Observable that emits it once and then completes.
 */
package app.mad.libs.mageclient.screens.bag.detail

import app.mad.libs.domain.entities.cart.Cart
import io.reactivex.Observable

object ToCartObservable : (Cart) -> Observable<Cart> {
    override fun invoke(cart: Cart): Observable<Cart> {
        return Observable.just(cart)
    }
}
