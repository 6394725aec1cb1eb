/*
 * Reads the default selection from an address option set; null when none, which
 * CheckoutAddressOptions also produces for a default without email.
 */
package app.mad.libs.mageclient.screens.account.vas.payment

import app.mad.libs.mageclient.screens.bag.delivery.model.CheckoutAddress
import app.mad.libs.mageclient.screens.bag.delivery.model.CheckoutOptionSet

object SelectedBillingAddress : (CheckoutOptionSet<CheckoutAddress>) -> CheckoutAddress? {
    override fun invoke(source: CheckoutOptionSet<CheckoutAddress>): CheckoutAddress? = source.defaultSelectedItem
}
