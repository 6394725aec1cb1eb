/*
 * Pairs two Point corners, top-left and bottom-right, that bound one rectangle.
 */
package app.mad.libs.domain.entities.visualsearch

data class Coordinates(
    val topLeft: Point,
    val bottomRight: Point
)
