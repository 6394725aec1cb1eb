/*
 * Converts the two generated country query results into the domain Country, failing with
 * ResponseDecodingFailed when the id or localized name is missing.
 */
package app.mad.libs.mageplatform.repositories.customer.adapters

import app.mad.libs.domain.entities.customer.Country
import app.mad.libs.domain.entities.customer.Region
import app.mad.libs.domain.exceptions.platform.PlatformException
import app.mad.libs.mageplatform.api.customer.CountriesQuery
import app.mad.libs.mageplatform.api.customer.CountryRegionsQuery

/**
 * The list query carries no regions, so regions is always null here; only the regions query
 * conversion below fills them.
 */
fun CountriesQuery.Country.asDomain(): Country {
    return Country(
        id = this.id ?: throw PlatformException.ResponseDecodingFailed,
        name = this.full_name_locale ?: throw PlatformException.ResponseDecodingFailed,
        regions = null
    )
}

/**
 * Null entries in available_regions are skipped, while a missing list gives null regions rather
 * than an empty list, so the two cases stay distinguishable.
 */
@Throws(PlatformException.ResponseDecodingFailed::class)
fun CountryRegionsQuery.Country.asDomain(): Country {
    return Country(
        id = this.id ?: throw PlatformException.ResponseDecodingFailed,
        name = this.full_name_locale ?: throw PlatformException.ResponseDecodingFailed,
        regions = this.available_regions?.filterNotNull()?.map { availableRegion ->
            Region(
                regionCode = availableRegion.code,
                regionLabel = availableRegion.name,
                regionID = availableRegion.id
            )
        }
    )
}
