/*
 * Takes the prices of the cart in a cart and coupon-state pair, ignoring the coupon state
 * entirely.
 */
package app.mad.libs.mageclient.screens.bag.payment

import app.mad.libs.domain.entities.cart.Cart
import app.mad.libs.domain.entities.cart.CartPrices
import app.mad.libs.mageclient.screens.bag.components.adapters.CouponState

import kotlin.Pair

internal object CartPricesFromCart : (Pair<Cart, CouponState>) -> CartPrices {
    /**
     * The cart is non-null here, so this always yields prices; see the nullable variant alongside.
     */
    override fun invoke(pair: Pair<Cart, CouponState>): CartPrices = pair.first.prices
}
