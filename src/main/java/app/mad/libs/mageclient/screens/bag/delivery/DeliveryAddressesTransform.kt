/*
 * Wraps each address as a checkout address and carries over the default selection.
 */
package app.mad.libs.mageclient.screens.bag.delivery

import app.mad.libs.domain.entities.customer.Address
import app.mad.libs.mageclient.screens.bag.delivery.model.CheckoutAddress
import app.mad.libs.mageclient.screens.bag.delivery.model.CheckoutOptionSet

object DeliveryAddressesTransform : Function1<CheckoutOptionSet<Address>, CheckoutOptionSet<CheckoutAddress>> {
    override fun invoke(addresses: CheckoutOptionSet<Address>): CheckoutOptionSet<CheckoutAddress> {
        return CheckoutOptionSet(
                items = addresses.items.map { CheckoutAddress(address = it) },
                defaultSelectedItem = addresses.defaultSelectedItem
                        ?.takeIf { !with(Address) { it.isPlaceHolder() } }
                        ?.let { CheckoutAddress(address = it) })
    }
}
