/*
 * Extracts a cart's id so a Cart stream can be mapped to ids.
 */
package app.mad.libs.mageclient.screens.bag.delivery

import app.mad.libs.domain.entities.cart.Cart

private object CartIdSelector : (Cart) -> String {
    override fun invoke(it: Cart) = it.id
}
