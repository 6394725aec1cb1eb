/*
 * Wraps each address of an option set in a checkout address, keeping the list order and the
 * default selection.
 */
package app.mad.libs.mageclient.screens.bag.payment

import app.mad.libs.domain.entities.customer.Address
import app.mad.libs.mageclient.screens.bag.delivery.model.CheckoutAddress
import app.mad.libs.mageclient.screens.bag.delivery.model.CheckoutOptionSet

internal object BillingAddressesMapper : (CheckoutOptionSet<Address>) -> CheckoutOptionSet<CheckoutAddress> {
	override fun invoke(addresses: CheckoutOptionSet<Address>): CheckoutOptionSet<CheckoutAddress> {
		val items = addresses.items.map(::CheckoutAddress)
		// A missing default stays null, so no address is preselected.
		val default = addresses.defaultSelectedItem?.let { CheckoutAddress(it) }
		return CheckoutOptionSet(items, default)
	}
}
