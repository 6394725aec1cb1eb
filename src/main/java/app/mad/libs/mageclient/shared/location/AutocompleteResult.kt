/*
 * Holds one Places autocomplete prediction together with the session token, if any, it came from.
 */
package app.mad.libs.mageclient.shared.location

import com.google.android.libraries.places.api.model.AutocompletePrediction
import com.google.android.libraries.places.api.model.AutocompleteSessionToken

/**
 * The token may be null, but the prediction is always required.
 */
data class AutocompleteResult(
        val autocompleteSessionToken: AutocompleteSessionToken?,
        val autocompletePrediction: AutocompletePrediction)
