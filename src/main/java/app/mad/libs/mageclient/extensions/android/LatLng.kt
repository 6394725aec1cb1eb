/*
 * Converts between the maps library's LatLng and the domain Coordinates type, and gives the
 * straight-line distance between two points in kilometres.
 */
package app.mad.libs.mageclient.extensions.android

import android.location.Location
import app.mad.libs.domain.entities.location.Coordinates
import com.google.android.libraries.maps.model.LatLng

fun LatLng.toCoordinates(): Coordinates = Coordinates(latitude, longitude)

fun Coordinates.toLatLng(): LatLng = LatLng(latitude, longitude)

fun Coordinates.distanceTo(coordinates: Coordinates): Double? {
    val results = FloatArray(1)
    Location.distanceBetween(latitude, longitude, coordinates.latitude, coordinates.longitude, results)
    // distanceBetween writes the distance in metres into the array's only slot, so 2500 metres
    // comes back as 2.5.
    return results.firstOrNull()?.let { it / 1000.0 }
}

fun Coordinates.distanceTo(lat: Double, lng: Double): Double? {
    val results = FloatArray(1)
    Location.distanceBetween(latitude, longitude, lat, lng, results)
    return results.firstOrNull()?.let { it / 1000.0 }
}
