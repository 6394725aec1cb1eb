/*
 * Pushes false into the shared button activity subject. It serves as the success callback after a
 * cart checkout and ignores the shipping and cart pair.
 */
package app.mad.libs.mageclient.screens.bag.delivery

import app.mad.libs.domain.entities.cart.Cart
import app.mad.libs.domain.entities.checkout.shipping.Shipping

import io.reactivex.subjects.BehaviorSubject

internal  class ButtonActivityReset(private val buttonActivity: BehaviorSubject<Boolean>) :
    Function1<Pair<Shipping, Cart>, Unit> {

    public override fun invoke(pair: Pair<Shipping, Cart>): Unit {
        buttonActivity.onNext(false)
    }
}
