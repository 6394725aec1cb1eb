// Stand-in for the Places SDK (not served at a fitting version by any registry here, and its server is
// Google's), written from its callers (mageclient PlacesService): hands out a client that answers
// autocomplete and place details from the small place list in PlaceList.kt.
package com.google.android.libraries.places.api

import android.content.Context
import com.google.android.libraries.places.api.net.PlacesClient

object Places {
    /**
     * Works without Places.initialize, which the SDK requires to be called first.
     */
    fun createClient(context: Context): PlacesClient = PlacesClient(PlaceList.places)
}
