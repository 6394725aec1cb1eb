/*
 * Ignores its Unit input and returns the same cart subject, so every call shares its emissions.
 */
package app.mad.libs.mageclient.screens.bag.delivery

import app.mad.libs.domain.entities.cart.Cart
import io.reactivex.Observable
import io.reactivex.subjects.Subject

class CartStatusSourceTransform(private val cart: Subject<Cart>) : Function1<Unit, Observable<Cart>> {
    override fun invoke(unit: Unit): Observable<Cart> { return cart }
}
