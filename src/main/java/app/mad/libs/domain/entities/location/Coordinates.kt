package app.mad.libs.domain.entities.location

/**
 * A point on the map in decimal degrees.
 */
data class Coordinates(
    val latitude: Double,
    val longitude: Double
)
