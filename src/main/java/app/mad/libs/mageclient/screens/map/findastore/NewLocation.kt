/*
 * Converts camera bounds from the com.google.android.gms maps model to the
 * com.google.android.libraries maps model, copying both corners' latitude and longitude, and pairs
 * them with a null store so no store is selected.
 */
package app.mad.libs.mageclient.screens.map.findastore

import app.mad.libs.domain.entities.store.PhysicalStore

import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.libraries.maps.model.LatLng

object NewLocation :
    Function1<LatLngBounds,
            Pair<com.google.android.libraries.maps.model.LatLngBounds, PhysicalStore?>> {
    override fun invoke(latLng: LatLngBounds): Pair<com.google.android.libraries.maps.model.LatLngBounds, PhysicalStore?> {
        val southWest = LatLng(
            latLng.southwest.latitude, latLng.southwest.longitude
        )
        val northEast = LatLng(
            latLng.northeast.latitude, latLng.northeast.longitude
        )
        val latLngBounds =
            com.google.android.libraries.maps.model.LatLngBounds(southWest, northEast)
        // The typed null gives the Pair its nullable PhysicalStore type.
        val nullable: PhysicalStore? = null

        return Pair(latLngBounds, nullable)
    }
}
