/*
 * Pairs each address list with the guest checkout flag fixed at construction, so later steps see
 * both together.
 */
package app.mad.libs.mageclient.screens.bag.payment

import app.mad.libs.domain.entities.customer.Address

internal class CurrentAddressesPairer(
	private val isGuestCheckout: Boolean
) : (List<Address>) -> Pair<List<Address>, Boolean> {
	override fun invoke(it: List<Address>): Pair<List<Address>, Boolean> {
		return it to isGuestCheckout
	}
}
