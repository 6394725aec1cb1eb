/*
 * Maps a cart to its item list, callable as a plain function.
 */
package app.mad.libs.mageclient.screens.bag.detail

import app.mad.libs.domain.entities.cart.Cart
import app.mad.libs.domain.entities.cart.CartProduct

internal object CartItemsSelector : (Cart) -> List<CartProduct> by { it.items }
