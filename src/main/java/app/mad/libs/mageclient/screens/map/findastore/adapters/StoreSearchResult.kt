/*
 * Carries one store search match and turns its optional distance into a kilometre label.
 */
package app.mad.libs.mageclient.screens.map.findastore.adapters

import app.mad.libs.domain.entities.location.Coordinates

data class StoreSearchResult(
    val name: String,
    val address: String,
    val distance: Double?,
    val coordinates: Coordinates,
) {

    fun distanceAsString() = distance?.let {
        if (it < 1.0) {
            "<1 KM"
        } else {
            // %.0f rounds, so 2.6 becomes "3 KM".
            String.format("%.0f KM", it)
        }
    } ?: ""

}
