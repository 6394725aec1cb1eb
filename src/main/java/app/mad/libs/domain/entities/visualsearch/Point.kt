package app.mad.libs.domain.entities.visualsearch

/**
 * A pixel position in the searched image.
 */
data class Point(
    val x: Int,
    val y: Int
)
