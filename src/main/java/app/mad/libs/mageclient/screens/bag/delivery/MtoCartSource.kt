/*
 * Returns the cart subject given at construction for any Unit input, so every call shares one
 * stream.
 */
package app.mad.libs.mageclient.screens.bag.delivery

import app.mad.libs.domain.entities.cart.Cart

import io.reactivex.Observable
import io.reactivex.subjects.Subject

import kotlin.Unit

class MtoCartSource(private val cart: Subject<Cart>): (Unit) -> Observable<Cart> {
    override operator fun invoke(unit: Unit) = cart
}
