/*
 * Maps the result of the create-customer mutation into a domain Customer, turning a missing email
 * or first name into an empty string.
 */
package app.mad.libs.mageplatform.repositories.customer.adapters

import app.mad.libs.domain.entities.customer.Customer
import app.mad.libs.mageplatform.api.customer.CreateCustomerMutation

fun CreateCustomerMutation.Data.asDomain(): Customer {
    return Customer(
        email = createCustomer?.customer?.email ?: "",
        firstname = createCustomer?.customer?.firstname ?: "",
        nostoClientReference = createCustomer?.customer?.nosto_customer_reference,
    )
}
