/*
 * Feeds place suggestions into an autocomplete dropdown and reports which place was picked.
 * requestSuggestions asks PlacesService for matches under one session token, and its callback
 * refills the predictions list and the adapter's strings together so their positions match.
 * selectSuggestion takes a position and fetches the address fields for that prediction. It hands
 * the response to the listener set by setOnAddressSelected.
 */
package app.mad.libs.mageclient.screens.account.profile.addressbook.autocomplete

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView

import app.mad.libs.mageclient.R
import app.mad.libs.mageclient.shared.location.AutocompleteResult
import app.mad.libs.mageclient.shared.location.PlacesService

import com.google.android.libraries.places.api.model.AutocompleteSessionToken
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.api.net.FetchPlaceResponse

class AutoCompletePlaceAdapter(context: Context) :
    ArrayAdapter<String>(context, android.R.layout.simple_dropdown_item_1line, ArrayList()) {
    /**
     * One token for the life of the adapter, passed with every suggestion request.
     */
    val token: AutocompleteSessionToken = AutocompleteSessionToken.newInstance()
    /**
     * Each entry pairs the display string with its result, in the same order as the adapter's own
     * items after each update.
     */
    private val predictions = mutableListOf<Pair<String, AutocompleteResult>>()
    private var placesService: PlacesService = PlacesService(context)

    fun requestSuggestions(queryString: String) {
        placesService.requestSuggestions(token, queryString) {
            update(it)
        }
    }

    private fun update(autoCompletePredictions: List<AutocompleteResult>) {
        predictions.clear()
        predictions.addAll(autoCompletePredictions.map {
            Pair(it.autocompletePrediction.getPrimaryText(null).toString(), it)
        })
        clear()
        addAll(predictions.map { it.first })
        notifyDataSetChanged()
    }

    fun selectSuggestion(position: Int) {
        // Ignores a stale position, for example position 3 after an update left two predictions;
        // nothing is fetched then.
        if (position < predictions.size) {
            val item = predictions[position]
            fetchPlaceAndPopulateForPrediction(item.second)
        }
    }

    private fun fetchPlaceAndPopulateForPrediction(prediction: AutocompleteResult) {
        val fields = listOf(Place.Field.ADDRESS, Place.Field.ADDRESS_COMPONENTS)
        placesService.fetchPlace(prediction, fields) {
            // If setOnAddressSelected was never called, the fetched place is dropped.
            selectedListener?.selected(it)
        }
    }

    private var selectedListener: SelectedListener? = null

    private interface SelectedListener {
        fun selected(placeResponse: FetchPlaceResponse)
    }

    fun setOnAddressSelected(f: (FetchPlaceResponse) -> Unit) {
        selectedListener = object : SelectedListener {
            override fun selected(placeResponse: FetchPlaceResponse) {
                f(placeResponse)
            }
        }
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // Reuses convertView when one is given; otherwise inflates the two-line layout with no
        // parent.
        val view = convertView ?: (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
            .inflate(R.layout.address_autocomplete_layout, null)
        val address_line_1 = view.findViewById<View>(R.id.address_line_1) as TextView
        val address_line_2 = view.findViewById<View>(R.id.address_line_2) as TextView
        // For a position beyond predictions, the row keeps any text a reused view already had.
        if (position < predictions.size) {
            val item = predictions[position]
            address_line_1.text = item.second.autocompletePrediction.getPrimaryText(null)
            address_line_2.text = item.second.autocompletePrediction.getSecondaryText(null)
        }
        return view
    }
}
