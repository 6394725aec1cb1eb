package app.mad.libs.domain.entities.customer

data class Country(
    val id: String,
    val name: String,
    val regions: List<Region>?
) {
    companion object {
        /**
         * Sample country with three regions, ids 1 to 3; each call builds a new instance.
         */
        fun demoCountry(): Country {
            return Country(
                id = "US",
                name = "United States",
                regions = listOf(
                    Region(code = "AL", name = "Alabama", id = 1),
                    Region(code = "AK", name = "Alaska", id = 2),
                    Region(code = "AS", name = "American Samoa", id = 3)
                )
            )
        }
    }
}
