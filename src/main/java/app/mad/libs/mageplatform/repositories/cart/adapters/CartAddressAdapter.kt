/*
 * Maps two address fragments, one from the cart and one from a gift registry, into the domain
 * Address. The two differ in which fields they require and how they treat a partial region.
 */
package app.mad.libs.mageplatform.repositories.cart.adapters

import app.mad.libs.domain.entities.customer.Address
import app.mad.libs.domain.entities.customer.Region
import app.mad.libs.domain.exceptions.platform.PlatformException
import app.mad.libs.mageplatform.api.fragment.CartAddressFragment
import app.mad.libs.mageplatform.api.fragment.GiftRegistryDeliveryAddressFragment

/**
 * Cart addresses are never defaults and carry no email, suburb or label. The country code is
 * upper-cased and null street lines are dropped.
 */
fun CartAddressFragment.asDomainEntity() = Address(
    city = city,
    countryId = country.code.toUpperCase(),
    firstname = firstname,
    lastname = lastname,
    postcode = postcode,
    region = region?.let {
        // A region is kept only when both its code and label are present. Otherwise the address
        // has no region.
        if (it.code != null && it.label != null) {
            Region(
                regionCode = it.code,
                regionLabel = it.label
            )
        } else {
            null
        }
    },
    street = street.filterNotNull(),
    telephone = telephone,
    id = customer_address_id,
    defaultBilling = false,
    defaultShipping = false,
    email = null,
    suburb = null,
    addressLabel = null
)

/**
 * The id is required. The default flags come from the registry data.
 */
fun GiftRegistryDeliveryAddressFragment.Gift_registry_address.asDomainEntity() = Address(
    addressLabel = address_label,
    city = city,
    countryId = country_code?.rawValue,
    id = id ?: throw PlatformException.ResponseDecodingFailed,
    defaultBilling = default_billing,
    defaultShipping = default_shipping,
    firstname = firstname,
    lastname = lastname,
    postcode = postcode,
    region = region.let {
        // A Region is always built, even when the fragment has no region, and then all three of
        // its fields are null.
        Region(
            regionID = it?.region_id,
            regionLabel = it?.region,
            regionCode = it?.region_code
        )
    },
    street = street?.filterNotNull(),
    suburb = suburb,
    telephone = telephone,
    email = email
)
