/*
 * Checks the cart items with IsMadeToOrderProduct through has and emits that single Boolean as a
 * one-item Observable.
 */
package app.mad.libs.mageclient.screens.bag.delivery

import app.mad.libs.domain.entities.cart.Cart
import app.mad.libs.mageplatform.extension.has

import io.reactivex.Observable

object MtoMessageCheck: (Cart) -> Observable<Boolean> {
    override operator fun invoke(cart: Cart): Observable<Boolean> = Observable.just(cart.items.has(IsMadeToOrderProduct))

}
