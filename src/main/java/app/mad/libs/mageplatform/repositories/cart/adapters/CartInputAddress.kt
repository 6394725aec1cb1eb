package app.mad.libs.mageplatform.repositories.cart.adapters

import app.mad.libs.domain.entities.checkout.shipping.ShippingPickUpPoint
import app.mad.libs.domain.entities.customer.Address
import app.mad.libs.domain.entities.store.PhysicalStore
import app.mad.libs.domain.exceptions.platform.PlatformException
import app.mad.libs.mageplatform.api.type.CartAddressInput

import com.apollographql.apollo.api.Input

/**
 * Country, city, first name, last name and street are required and throw UnexpectedNullException
 * when null.
 */
fun Address.asCartInputAddress(): CartAddressInput {
    return CartAddressInput(
        country_code = countryId ?: throw PlatformException.UnexpectedNullException,
        city = city ?: throw PlatformException.UnexpectedNullException,
        firstname = firstname ?: throw PlatformException.UnexpectedNullException,
        lastname = lastname ?: throw PlatformException.UnexpectedNullException,
        postcode = Input.optional(postcode),
        region = Input.optional(region?.regionLabel),
        region_id = Input.optional(region?.regionID),
        street = street ?: throw PlatformException.UnexpectedNullException,
        telephone = Input.optional(telephone)
    )
}

/**
 * A pick-up point has no recipient name, so the store name fills both first and last name. The
 * country is fixed.
 */
fun ShippingPickUpPoint.asCartInputAddress(): CartAddressInput {
    return CartAddressInput(
        country_code = CountryId,
        city = city,
        firstname = storeName,
        lastname = storeName,
        postcode = Input.optional(postalCode),
        region = Input.optional(province),
        street = if (address2 == null) {
            // The second street line is only sent when present.
            listOf(address1)
        } else {
            listOf(address1, address2)
        },
        telephone = Input.optional(phoneNumber)
    )
}

/**
 * Store collection address: a single street line, no region ID.
 */
fun PhysicalStore.asCartInputAddress(): CartAddressInput {
    return CartAddressInput(
        country_code = CountryId,
        city = city,
        firstname = storeName,
        lastname = storeName,
        postcode = Input.optional(postalCode),
        region = Input.optional(province),
        street = listOf(physicalAddress),
        telephone = Input.optional(telephone)
    )
}

/**
 * Country code shared by pick-up point and store addresses.
 */
private const val CountryId = "ZA"
