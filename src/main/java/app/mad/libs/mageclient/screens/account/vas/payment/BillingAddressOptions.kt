/*
 * Builds the billing address choices from a nested pair whose inner pair holds the saved addresses
 * and whose second element is the current Payment.
 */
package app.mad.libs.mageclient.screens.account.vas.payment

import app.mad.libs.domain.entities.checkout.payment.Payment
import app.mad.libs.domain.entities.customer.Address
import app.mad.libs.mageclient.screens.account.vas.VasParam
import app.mad.libs.mageclient.screens.bag.delivery.model.CheckoutOptionSet
import app.mad.libs.mageclient.screens.bag.state.ClientSideCheckoutState

object BillingAddressOptions : (Pair<Pair<List<Address>, VasParam>, Payment>) -> CheckoutOptionSet<Address> {
    override fun invoke(destination: Pair<Pair<List<Address>, VasParam>, Payment>): CheckoutOptionSet<Address> {
        val userLoggedIn = destination.first.first
        val payment = destination.second

        // A billing address already set on the payment wins; otherwise the first saved address
        // flagged as default billing is used, or null if there is none.
        val default = payment.selectedBillingAddress
                ?: userLoggedIn.find { it.defaultBilling == true }

        // An address picked outside this screen takes precedence
        return CheckoutOptionSet(items = userLoggedIn,
                defaultSelectedItem = ClientSideCheckoutState.externallySelectedBillingAddress
                        ?: default)
    }
}
