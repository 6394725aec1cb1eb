/*
 * Takes the address out of a checkout address paired with an Int, and ignores the Int entirely.
 */
package app.mad.libs.mageclient.screens.bag.delivery

import app.mad.libs.domain.entities.customer.Address
import app.mad.libs.mageclient.screens.bag.delivery.model.CheckoutAddress

import kotlin.Pair

internal object SelectedAddressExtractor : (Pair<CheckoutAddress, Int>) -> Address {

    override operator fun invoke(input: Pair<CheckoutAddress, Int>): Address {
        return input.first.address
    }
}
