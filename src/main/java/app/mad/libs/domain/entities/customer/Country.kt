/*
 * Country with an id, a display name and an optional list of regions.
 */
package app.mad.libs.domain.entities.customer

data class Country(
    val id: String,
    val name: String,
    val regions: List<Region>?
) {
    companion object {
        /**
         * Returns a new fixed sample country with three regions, whose regionIDs run from 1 to 3.
         */
        fun demoCountry(): Country {
            return Country(
                id = "US",
                name = "United States",
                regions = listOf(
                    Region(regionCode = "AL", regionLabel = "Alabama", regionID = 1),
                    Region(regionCode = "AK", regionLabel = "Alaska", regionID = 2),
                    Region(regionCode = "AS", regionLabel = "American Samoa", regionID = 3)
                )
            )
        }
    }
}
