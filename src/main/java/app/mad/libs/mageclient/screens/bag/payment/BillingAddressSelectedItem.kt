/*
 * Extracts the default selected billing address from an option set; the result is null when the
 * set has no default selection.
 */
package app.mad.libs.mageclient.screens.bag.payment

import app.mad.libs.mageclient.screens.bag.delivery.model.CheckoutAddress
import app.mad.libs.mageclient.screens.bag.delivery.model.CheckoutOptionSet

object BillingAddressSelectedItem : (CheckoutOptionSet<CheckoutAddress>) -> CheckoutAddress? {
    override fun invoke(set: CheckoutOptionSet<CheckoutAddress>): CheckoutAddress? = set.defaultSelectedItem
}
