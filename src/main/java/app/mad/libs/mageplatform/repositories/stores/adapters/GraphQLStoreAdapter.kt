/*
 * Converts GraphQL store query results into domain entities. Each StoreFragment becomes a
 * PhysicalStore. Private helpers build its address text, take its division from the store id and
 * work out its distance from the caller's coordinates. Store attribute codes get labels from the
 * supplied filter attributes, and filter attributes from the query map one to one.
 */
package app.mad.libs.mageplatform.repositories.stores.adapters

import android.location.Location

import app.mad.libs.domain.entities.division.Division
import app.mad.libs.domain.entities.location.Coordinates
import app.mad.libs.domain.entities.store.PhysicalStore
import app.mad.libs.domain.entities.store.PhysicalStoreFilterAttribute
import app.mad.libs.domain.exceptions.platform.PlatformException
import app.mad.libs.mageplatform.api.fragment.StoreFragment
import app.mad.libs.mageplatform.api.physicalstores.GetStoresQuery

private fun buildAddressString(fragment: StoreFragment): String {
    val addressLine1 = fragment.address_line_1.orEmpty()
    var addressString = addressLine1
    if (addressLine1.isNotBlank() && !fragment.address_line_2.isNullOrBlank()) {
        addressString = "$addressString\n"
    }
    addressString += fragment.address_line_2.orEmpty()
    if (addressString.isNotBlank() && !fragment.address_line_3.isNullOrBlank()) {
        addressString = "$addressString\n"
    }
    addressString += fragment.address_line_3.orEmpty()
    return addressString
}

// The first two characters of the store id hold the division code
private fun getDivisionFromStoreLocationID(fragment: StoreFragment) =
        fragment.company_store_id?.let {
            // The id must be longer than two characters. For "05123" the prefix "05" parses to 5,
            // which is passed to divisionByCode. A non-numeric prefix gives null through
            // toIntOrNull.
            if (it.length > 2) {
                val number = it.substring(0, 2)
                number.toIntOrNull()?.let { intCode ->
                    Division.divisionByCode(intCode)
                }
            } else {
                null
            }
        }

// Distance in kilometres
private fun calcDistance(
        srcCoordinates: Coordinates?,
        dstCoordinates: Coordinates
): Double? {
    // Without source coordinates no distance is computed and null is returned.
    return if (srcCoordinates != null) {
        val location1 = Location("")
        location1.latitude = srcCoordinates.latitude
        location1.longitude = srcCoordinates.longitude

        val location2 = Location("")
        location2.latitude = dstCoordinates.latitude
        location2.longitude = dstCoordinates.longitude

        // distanceTo gives metres as a Float, and dividing by 1000.0 gives kilometres as a Double.
        // For example, 2500 m becomes 2.5.
        location1.distanceTo(location2) / 1000.0
    } else {
        null
    }
}

/**
 * A missing store id, latitude or longitude throws ResponseDecodingFailed, which stops the mapping
 * of the whole list. An explicit division overrides the one taken from the id. The coordinates
 * argument is evaluated before distance, so the !! on latitude and longitude runs only after both
 * were checked for null. Each attribute label comes from the first filter attribute whose code, as
 * a string, matches attribute_code. Failing that it is attribute_code itself, and failing that it
 * is an empty string. Weekday hours fall back to Monday's hours.
 */
fun List<StoreFragment>.asDomainEntity(
        division: Division? = null,
        currentCoordinates: Coordinates? = null,
        filterAttributes: List<PhysicalStoreFilterAttribute>? = null
) = map {
    PhysicalStore(
            storeId = it.company_store_id ?: throw PlatformException.ResponseDecodingFailed,
            division = division ?: getDivisionFromStoreLocationID(it),
            storeCode = it.company_store_id ?: throw PlatformException.ResponseDecodingFailed,
            storeName = it.title ?: it.address_line_1.orEmpty(),
            coordinates = Coordinates(
                    it.latitude ?: throw PlatformException.ResponseDecodingFailed,
                    it.longitude ?: throw PlatformException.ResponseDecodingFailed
            ),
            physicalAddress = buildAddressString(it),
            distance = currentCoordinates?.let {cc ->
                calcDistance(cc, Coordinates(it.latitude!!, it.longitude!!)) },
            province = it.province,
            postalCode = it.post_code,
            country = it.country,
            telephone = it.phone.orEmpty(),
            city = it.city.orEmpty(),
            storeAttributes = it.filter_attributes?.filterNotNull()?.map { pf ->
                PhysicalStore.StoreAttribute(
                        label = filterAttributes?.firstOrNull { fa ->
                            fa.code.toString() == pf.attribute_code
                        }?.value?: pf.attribute_code ?: "",
                        code = pf.attribute_code ?: ""
                )
            },
            operatingHours = listOf(
                    PhysicalStore.OperatingHours(
                            label = "Week days",
                            hours = it.opening_hours_weekdays
                                    ?: it.opening_hours_monday ?: ""
                    ),
                    PhysicalStore.OperatingHours(label = "Saturdays",
                            hours = it.opening_hours_saturday ?: ""),
                    PhysicalStore.OperatingHours(label = "Sundays",
                            hours = it.opening_hours_sunday ?: "")
            )
    )
}

/**
 * A missing code becomes 0; the name is the value, and count is always null here.
 */
fun List<GetStoresQuery.GetStoreFilterAttribute>.asDomainEntity() =
        map {
            PhysicalStoreFilterAttribute(
                    code = it.code ?: 0,
                    value = it.name,
                    count = null
            )
        }
