/*
 * Once a delete returns a cart, pushes false to the clear-items subject, whatever that cart holds.
 */
package app.mad.libs.mageclient.screens.bag.detail

import app.mad.libs.domain.entities.cart.Cart
import io.reactivex.subjects.PublishSubject

internal class TransformDeleteClear(private val clearItemsSubject: PublishSubject<Boolean>) : (Cart) -> Unit {
    override fun invoke(cart: Cart) {
        clearItemsSubject.onNext(false)
    }
}
