/*
 * Wraps a box with a score and type string, and derives the box's center from its corners.
 */
package app.mad.libs.domain.entities.visualsearch

data class ImageObject(
    val coordinates: Coordinates,
    val similarityScore: Float,
    val type: String
) {
    private val width: Int get() = coordinates.bottomRight.x - coordinates.topLeft.x
    private val height: Int get() = coordinates.bottomRight.y - coordinates.topLeft.y
    /**
     * Integer division rounds down, so x from 10 to 25 gives width 15 and center 17.
     */
    val centerX: Int get() = coordinates.topLeft.x + width / 2
    val centerY: Int get() = coordinates.topLeft.y + height / 2
}
