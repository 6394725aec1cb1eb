/*
 * On each cart it receives, pushes false into the shared clear-items subject and ignores the cart.
 */
package app.mad.libs.mageclient.screens.bag.detail

import app.mad.libs.domain.entities.cart.Cart
import io.reactivex.subjects.PublishSubject

class ClearItemsOnCart(private val clearItemsSubject: PublishSubject<Boolean>) : (Cart) -> Unit {
    override fun invoke(cart: Cart) {
        clearItemsSubject.onNext(false)
    }
}
