/*
 * Exposes the prices carried by a payment so they can feed the same price display as cart prices.
 */
package app.mad.libs.mageclient.screens.bag.payment

import app.mad.libs.domain.entities.cart.CartPrices
import app.mad.libs.domain.entities.checkout.payment.Payment

internal object PaymentPrices : (Payment) -> CartPrices? {
    /**
     * The result is null whenever the payment carries no prices.
     */
    override fun invoke(payment: Payment): CartPrices? = payment.prices
}
