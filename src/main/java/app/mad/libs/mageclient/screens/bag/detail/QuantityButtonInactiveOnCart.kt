/*
 * Emits false on the shared button activity subject whenever a cart arrives, ignoring the cart
 * itself.
 */
package app.mad.libs.mageclient.screens.bag.detail

import app.mad.libs.domain.entities.cart.Cart
import io.reactivex.subjects.PublishSubject

class QuantityButtonInactiveOnCart(private val buttonActivity: PublishSubject<Boolean>) : (Cart) -> Unit {
    override fun invoke(cart: Cart) {
        buttonActivity.onNext(false)
    }
}
