/*
 * Pairs each incoming customer with the one IdentifyModel captured at construction, so the next
 * step receives both together.
 */
package app.mad.libs.mageclient.screens.scantopay.scanner

import app.mad.libs.domain.entities.customer.Customer
import app.mad.libs.mageclient.screens.scantopay.scanner.identify.IdentifyModel

class WithCustomer(private val request: IdentifyModel) :
    (Customer) -> Pair<Customer, IdentifyModel> {
    override fun invoke(customer: Customer): Pair<Customer, IdentifyModel> =
        Pair(customer, request)
}
