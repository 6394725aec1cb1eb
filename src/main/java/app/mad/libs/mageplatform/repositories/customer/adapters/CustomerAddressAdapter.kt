/*
 * Maps customer addresses between the generated GraphQL types and the domain Address, in both
 * directions. Reading requires an id and throws ResponseDecodingFailed without one. Writing either
 * wraps every field in Input.optional for the standard address input, or substitutes plain default
 * values for the company legal address input.
 */
package app.mad.libs.mageplatform.repositories.customer.adapters

import app.mad.libs.domain.entities.customer.Address
import app.mad.libs.domain.entities.customer.Region
import app.mad.libs.domain.exceptions.platform.PlatformException
import app.mad.libs.mageplatform.api.customer.CustomerAddressesQuery
import app.mad.libs.mageplatform.api.type.CountryCodeEnum
import app.mad.libs.mageplatform.api.type.CustomerAddressInput
import app.mad.libs.mageplatform.api.type.CustomerAddressRegionInput
import app.mad.libs.mageplatform.api.type.SLCompanyLegalAddressInput
import app.mad.libs.mageplatform.api.type.SLCountryCodeEnum
import app.mad.libs.mageplatform.api.type.SLCustomerAddressRegionInput
import com.apollographql.apollo.api.Input

/**
 * Region is always constructed, so an address with no region yields a Region whose three fields
 * are null rather than a null region; null street lines are dropped.
 */
fun CustomerAddressesQuery.Address.asDomain(): Address {
    return Address(
        addressLabel = this.address_label,
        city = this.city,
        countryId = this.country_code?.rawValue,
        defaultBilling = this.default_billing,
        defaultShipping = this.default_shipping,
        firstname = this.firstname,
        id = this.id ?: throw PlatformException.ResponseDecodingFailed,
        lastname = this.lastname,
        postcode = this.postcode,
        region = Region(this.region?.region_code, this.region?.region, this.region?.region_id),
        street = this.street?.filterNotNull(),
        telephone = this.telephone,
        email = this.email,
        suburb = this.suburb
    )
}

// Fields not set here keep their absent defaults; the country falls back to "ZA"
fun Address.asCustomerAddressInput(): CustomerAddressInput {
    // CountryCodeEnum.valueOf is the enum's name lookup, so a countryId matching no constant
    // throws IllegalArgumentException, while a null countryId is first replaced by "ZA". The
    // region input object is always sent, even when this.region is null, with its three members
    // wrapped as optional nulls.
    return CustomerAddressInput(
        address_label = Input.optional(this.addressLabel),
        city = Input.optional(this.city),
        country_code = Input.optional(CountryCodeEnum.valueOf(this.countryId ?: "ZA")),
        default_billing = Input.optional(this.defaultBilling),
        default_shipping = Input.optional(this.defaultShipping),
        email = Input.optional(this.email),
        firstname = Input.optional(this.firstname),
        lastname = Input.optional(this.lastname),
        postcode = Input.optional(this.postcode),
        region = Input.optional(
            CustomerAddressRegionInput(
                region = Input.optional(this.region?.regionLabel),
                region_code = Input.optional(this.region?.regionCode),
                region_id = Input.optional(this.region?.regionID)
            )
        ),
        street = Input.optional(this.street),
        suburb = Input.optional(this.suburb),
        telephone = Input.optional(this.telephone)
    )
}

/**
 * Null text fields become empty strings, a missing region id becomes 0 and a missing street list
 * becomes empty. The country code goes through safeValueOf instead of valueOf, again defaulting to
 * "ZA".
 */
fun Address.asSLCustomerAddressInput(companyName: String): SLCompanyLegalAddressInput {
    return SLCompanyLegalAddressInput(
        city = this.city ?: "",
        countryCode = SLCountryCodeEnum.safeValueOf(this.countryId ?: "ZA"),
        postcode = this.postcode ?: "",
        region = SLCustomerAddressRegionInput(
            region = Input.optional(this.region?.regionLabel ?: ""),
            regionCode = Input.optional(this.region?.regionCode ?: ""),
            regionId = this.region?.regionID ?: 0,
        ),
        street = this.street ?: emptyList(),
        telephone = this.telephone ?: ""
    )
}
