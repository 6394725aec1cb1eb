/*
 * Returns the option set's default item as the starting shipping address, or null when the set has
 * no default.
 */
package app.mad.libs.mageclient.screens.bag.delivery

import app.mad.libs.domain.entities.customer.Address
import app.mad.libs.mageclient.screens.bag.delivery.model.CheckoutOptionSet

internal object InitialShippingAddressSelector : (CheckoutOptionSet<Address>) -> Address? {

    override operator fun invoke(input: CheckoutOptionSet<Address>): Address? {
        return input.defaultSelectedItem
    }
}
