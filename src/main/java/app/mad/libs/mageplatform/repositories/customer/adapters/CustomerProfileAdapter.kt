/*
 * Converts customer profile and address results from the generated GraphQL types into domain
 * Customer and Address objects, and turns a domain Customer back into a CustomerInput for updates.
 * The query conversion is strict: it throws ResponseDecodingFailed when the customer, its email or
 * first name, or any address id is missing. The update conversion enforces only the email. Gender
 * travels as a string in the domain and is coded back to 0, 1 or 2 when sent.
 */
package app.mad.libs.mageplatform.repositories.customer.adapters

import app.mad.libs.domain.entities.customer.Address
import app.mad.libs.domain.entities.customer.Customer
import app.mad.libs.domain.entities.customer.Region
import app.mad.libs.domain.exceptions.platform.PlatformException
import app.mad.libs.mageplatform.api.customer.CreateCustomerAddressMutation
import app.mad.libs.mageplatform.api.customer.CustomerQuery
import app.mad.libs.mageplatform.api.customer.UpdateCustomerMutation
import app.mad.libs.mageplatform.api.type.CustomerInput
import com.apollographql.apollo.api.Input

// Extension to convert CustomerQuery Origin -> Domain Model
fun CustomerQuery.Data.asDomain(): Customer {
    // A response without a customer object cannot be mapped at all, so the whole conversion fails
    // before any field is read.
    val customer = this.customer ?: throw PlatformException.ResponseDecodingFailed


    // One address lacking an id aborts the whole customer, not just that address. Each region
    // keeps only code and label. If gender is null, gender.toString() yields the text "null".
    return Customer(
        addresses = customer.addresses?.filterNotNull()?.map { address ->
            Address(
                addressLabel = address.address_label,
                city = address.city,
                countryId = address.country_code?.rawValue,
                defaultBilling = address.default_billing,
                defaultShipping = address.default_shipping,
                firstname = address.firstname,
                id = address.id ?: throw PlatformException.ResponseDecodingFailed,
                lastname = address.lastname,
                postcode = address.postcode,
                region = Region(
                    regionCode = address.region?.region_code,
                    regionLabel = address.region?.region
                ),
                street = address.street?.filterNotNull(),
                telephone = address.telephone,
                email = address.email,
                suburb = address.suburb
            )
        },
        dob = customer.date_of_birth,
        email = customer.email ?: throw PlatformException.ResponseDecodingFailed,
        firstname = customer.firstname ?: throw PlatformException.ResponseDecodingFailed,
        gender = customer.gender.toString(),
        lastname = customer.lastname ?: "",
        telephone = customer.mobile_number,
        idNumber = customer.sa_id_number,
        passportNumber = customer.passport_number,
        defaultBilling = customer.default_billing,
        defaultShipping = customer.default_shipping,
        mrpMoneyLinked = customer.mrp_money_link_status,
        mrpMoneyAccountNumber = customer.mrp_money_account,
        nostoClientReference = customer.nosto_customer_reference,
        b2bCardNumber = customer.card_number
    )
}

// Extension to convert CreateCustomerAddressMutation Origin -> Domain Model
fun CreateCustomerAddressMutation.CreateCustomerAddress.asDomainEntity(): Address {
    // Unlike the query conversions, the id is passed through unchecked, and the region gets only
    // code and label.
    return Address(
        id = this.id,
        addressLabel = this.address_label,
        city = this.city,
        countryId = this.country_code?.rawValue,
        defaultShipping = this.default_shipping,
        defaultBilling = this.default_billing,
        firstname = this.firstname,
        lastname = this.lastname,
        postcode = this.postcode,
        region = Region(
            regionCode = this.region?.region_code,
            regionLabel = this.region?.region
        ),
        street = this.street?.filterNotNull(),
        telephone = this.telephone,
        email = this.email,
        suburb = this.suburb
    )
}

// Extension to convert UpdateCustomerMutation Origin -> Domain Model
@Throws(PlatformException.UnexpectedNullException::class)
fun UpdateCustomerMutation.UpdateCustomer.asDomain(): Customer {
    // Only email is enforced, and with UnexpectedNullException rather than ResponseDecodingFailed.
    // Addresses, default ids and the linked-account fields are not passed, so they take the
    // Customer constructor's defaults.
    val customer = this.customer
    return Customer(
        firstname = customer.firstname,
        lastname = customer.lastname,
        email = customer.email ?: throw PlatformException.UnexpectedNullException,
        idNumber = customer.sa_id_number,
        passportNumber = customer.passport_number,
        telephone = customer.mobile_number,
        dob = customer.date_of_birth,
        gender = customer.gender.toString(),
        nostoClientReference = customer.nosto_customer_reference
    )
}

fun Customer.asCustomerInput(): CustomerInput {

    // Accepts both labels and numeric strings. "Female" and "2" both give 2, while anything else,
    // including "null" from a null gender, gives 0.
    val genderCode: Int = when(this.gender) {
        "Male" -> 1
        "Female" -> 2
        "1" -> 1
        "2" -> 2
        else -> 0
    }

    // Addresses, nostoClientReference and the status fields are never sent.
    return CustomerInput(
        dob = Input.optional(this.dob),
        gender = Input.optional(genderCode),
        email = Input.optional(this.email),
        firstname = Input.optional(this.firstname),
        lastname = Input.optional(this.lastname),
        mobile_number = Input.optional(this.telephone),
        sa_id_number = Input.optional(this.idNumber),
        passport_number = Input.optional(this.passportNumber)
    )
}
