// Stand-in for the Places SDK's client (not served at a fitting version here, and its server is Google's),
// written from its callers (mageclient PlacesService): autocomplete and place details over the place list
// in stubs (PlaceList.kt). Task listeners run on the main thread.
package com.google.android.libraries.places.api.net

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.android.libraries.places.api.PlaceRecord
import com.google.android.libraries.places.api.model.AddressComponent
import com.google.android.libraries.places.api.model.AddressComponents
import com.google.android.libraries.places.api.model.AutocompletePrediction
import com.google.android.libraries.places.api.model.Place

class PlacesClient internal constructor(private val places: List<PlaceRecord>) {

    /**
     * The places of the request's country whose text holds every word of the query as the start of
     * one of its words ("rose joh" finds Rosebank, Johannesburg), those whose name starts with the
     * query first; at most five.
     */
    fun findAutocompletePredictions(request: FindAutocompletePredictionsRequest): Task<FindAutocompletePredictionsResponse> {
        val tokens = AutocompletePrediction.queryTokens(request.query)
        val matches = if (tokens.isEmpty()) emptyList() else places.filter { place ->
            (request.country == null || place.country.equals(request.country, ignoreCase = true)) &&
                AutocompletePrediction.queryTokens(place.fullText).let { words ->
                    tokens.all { token -> words.any { it.startsWith(token) } }
                }
        }
        val query = request.query.trim().lowercase()
        val predictions = matches
            .sortedBy { if (it.primaryText.lowercase().startsWith(query)) 0 else 1 }
            .take(5)
            .map { AutocompletePrediction(it.id, it.primaryText, it.secondaryText, request.query) }
        // Already complete when returned, whereas the SDK's task completes later, after a server
        // round trip.
        return Tasks.forResult(FindAutocompletePredictionsResponse(predictions))
    }

    /** The place with the request's id, holding the fields asked for; fails for an unknown id. */
    fun fetchPlace(request: FetchPlaceRequest): Task<FetchPlaceResponse> {
        val place = places.firstOrNull { it.id == request.placeId }
            ?: return Tasks.forException(IllegalArgumentException("No place has the id ${request.placeId}"))
        val fields = request.placeFields
        return Tasks.forResult(FetchPlaceResponse(Place(
            address = place.address.takeIf { Place.Field.ADDRESS in fields },
            addressComponents = components(place).takeIf { Place.Field.ADDRESS_COMPONENTS in fields },
            viewport = place.viewport.takeIf { Place.Field.VIEWPORT in fields }
        )))
    }

    private fun components(place: PlaceRecord) = AddressComponents(listOfNotNull(
        place.streetNumber?.let { AddressComponent(it, listOf("street_number")) },
        place.route?.let { AddressComponent(it, listOf("route")) },
        place.suburb?.let { AddressComponent(it, listOf("sublocality_level_1", "sublocality", "political")) },
        AddressComponent(place.city, listOf("locality", "political")),
        AddressComponent(place.province, listOf("administrative_area_level_1", "political")),
        AddressComponent(place.countryName, listOf("country", "political")),
        place.postalCode?.let { AddressComponent(it, listOf("postal_code")) }
    ))
}
