// Stand-in for the Places SDK's place (not served here), written from its callers (AddAddressViewController,
// B2bAboutYourBusinessViewController, FindAStoreViewModel): holds only the fields the request asked for.
package com.google.android.libraries.places.api.model

import com.google.android.gms.maps.model.LatLngBounds

class Place internal constructor(
    val address: String?,
    val addressComponents: AddressComponents?,
    val viewport: LatLngBounds?
) {
    enum class Field { ADDRESS, ADDRESS_COMPONENTS, VIEWPORT }
}

/** A place's address parts, e.g. route, street_number, sublocality_level_1, locality, postal_code. */
class AddressComponents internal constructor(private val components: List<AddressComponent>) {
    fun asList(): List<AddressComponent> = components
}

/**
 * Lacks the SDK's short name, such as a country's code.
 */
class AddressComponent internal constructor(val name: String, val types: List<String>)
