/*
 * Wraps every Address in a CheckoutAddress in list order and carries the default selection across,
 * which may become null.
 */
package app.mad.libs.mageclient.screens.account.vas.payment

import app.mad.libs.domain.entities.customer.Address
import app.mad.libs.mageclient.screens.bag.delivery.model.CheckoutAddress
import app.mad.libs.mageclient.screens.bag.delivery.model.CheckoutOptionSet

object CheckoutAddressOptions : (CheckoutOptionSet<Address>) -> CheckoutOptionSet<CheckoutAddress> {
    // The default selection is only kept when it has an email
    override fun invoke(addresses: CheckoutOptionSet<Address>): CheckoutOptionSet<CheckoutAddress> =
            CheckoutOptionSet(items = addresses.items.map { CheckoutAddress(it) },
                    defaultSelectedItem = addresses.defaultSelectedItem?.let {
                        // Only a null email drops the default, so an address with an empty or
                        // blank email is still kept here; HasBillingEmail is stricter.
                        if (it.email != null)
                            CheckoutAddress(it)
                        else null
                    })
}
