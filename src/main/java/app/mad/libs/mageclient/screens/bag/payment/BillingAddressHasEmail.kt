/*
 * Reports whether a checkout billing address carries an email, treating null, empty or
 * whitespace-only values as missing.
 */
package app.mad.libs.mageclient.screens.bag.payment

import app.mad.libs.mageclient.screens.bag.delivery.model.CheckoutAddress

object BillingAddressHasEmail : (CheckoutAddress) -> Boolean {
    override fun invoke(billingAddress: CheckoutAddress): Boolean = !billingAddress.address.email.isNullOrBlank()
}
