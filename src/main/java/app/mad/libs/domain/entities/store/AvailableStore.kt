/*
 * Pairs a physical store with its own Float distance and an integer quantity.
 */
package app.mad.libs.domain.entities.store

data class AvailableStore(
    val physicalStore: PhysicalStore,
    val distance: Float,
    val quantity: Int,
)
