/*
 * Maps a Places fetch response to the fetched place's viewport bounds.
 */
package app.mad.libs.mageclient.screens.map.findastore

import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.libraries.places.api.net.FetchPlaceResponse

private object FindAStoreViewModelAreaLocation21 : (FetchPlaceResponse) -> LatLngBounds? {
    override fun invoke(place: FetchPlaceResponse): LatLngBounds? {
        // The result is null when the fetched place carries no viewport.
        return place.place.viewport
    }

}
