/*
 * Reads the prices from the cart in a cart and coupon-state pair, where the cart may be absent.
 */
package app.mad.libs.mageclient.screens.bag.payment

import app.mad.libs.domain.entities.cart.Cart
import app.mad.libs.domain.entities.cart.CartPrices
import app.mad.libs.mageclient.screens.bag.components.adapters.CouponState

import kotlin.Pair

internal object CartPricesOrNull : (Pair<Cart?, CouponState>) -> CartPrices? {
    /**
     * A null cart gives null prices; the coupon state is never looked at.
     */
    override fun invoke(pair: Pair<Cart?, CouponState>) = pair.first?.prices
}
