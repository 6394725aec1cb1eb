/*
 * Builds the billing address choices for checkout from the customer's addresses and the current
 * payment and shipping, and picks a default: the shared client-side selection first, then the
 * payment's billing address, then a matching shipping address.
 */
package app.mad.libs.mageclient.screens.bag.payment

import app.mad.libs.domain.entities.checkout.payment.Payment
import app.mad.libs.domain.entities.checkout.shipping.Shipping
import app.mad.libs.domain.entities.checkout.shipping.ShippingLocation
import app.mad.libs.domain.entities.customer.Address
import app.mad.libs.mageclient.screens.bag.delivery.model.CheckoutOptionSet
import app.mad.libs.mageclient.screens.bag.state.ClientSideCheckoutState

object AvailableBillingAddresses : (Pair<Pair<List<Address>, Boolean>, Pair<Payment, Shipping>>) -> CheckoutOptionSet<Address> {
    override fun invoke(pair: Pair<Pair<List<Address>, Boolean>, Pair<Payment, Shipping>>): CheckoutOptionSet<Address> {

        val addresses = pair.first.first

        val payments = pair.second.first
        val shipping = pair.second.second

        // Shipping is used only for a door-to-door location whose address id is found in the list;
        // any other location, or no match, leaves null.
        val selectedAddress: Address? = payments.selectedBillingAddress ?: shipping?.shippingLocation
                ?.let { it as? ShippingLocation.DoorToDoorAddress }
                ?.let { shippingAddress -> addresses.find { it.id == shippingAddress.address.id } }


        val externallySelectedAddress = ClientSideCheckoutState.externallySelectedBillingAddress

        // An address chosen outside this screen takes precedence
        val defaultSelectedAddress = externallySelectedAddress ?: selectedAddress
        return CheckoutOptionSet(addresses, defaultSelectedAddress)
    }
}
