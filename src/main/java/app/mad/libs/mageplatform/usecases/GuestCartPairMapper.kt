/*
 * Pairs the captured guest id, first, with the received summary's id, second.
 */
package app.mad.libs.mageplatform.usecases

import app.mad.libs.domain.entities.cart.Cart

internal class GuestCartPairMapper(
    private val guestId: String
) : (Cart.Summary) -> Pair<String, String> {
    override fun invoke(it: Cart.Summary) = Pair(guestId, it.id)
}
