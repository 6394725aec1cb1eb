/*
 * Pairs an address list with the VasParam given at construction, so later steps receive both
 * values together.
 */
package app.mad.libs.mageclient.screens.account.vas.payment

import app.mad.libs.domain.entities.customer.Address
import app.mad.libs.mageclient.screens.account.vas.VasParam

class AddressesWithParam(private val isGuestCheckout: VasParam)
    : (List<Address>) -> Pair<List<Address>, VasParam> {
    override fun invoke(it: List<Address>): Pair<List<Address>, VasParam> = Pair(it, isGuestCheckout)
}
