/*
 * Signals a cart refresh by emitting Unit on the shared subject each time a cart arrives.
 */
package app.mad.libs.mageclient.screens.bag.detail

import app.mad.libs.domain.entities.cart.Cart
import io.reactivex.subjects.PublishSubject

class RefreshCartOnCart(private val cartRefresh: PublishSubject<Unit>) : (Cart) -> Unit {
    override fun invoke(cart: Cart) {
        cartRefresh.onNext(Unit)
    }
}
