/*
 * Holds a region's code, label and numeric ID, each optional and null by default.
 */
package app.mad.libs.domain.entities.customer

data class Region(
    val regionCode: String? = null,
    val regionLabel: String? = null,
    val regionID: Int? = null
)
