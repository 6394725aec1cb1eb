/*
 * Looks up place autocomplete predictions and fetches place details through one Places client,
 * offering each lookup as a callback method and as an RxJava Single or Observable. Each prediction
 * is wrapped with the session token used to request it. The fetch methods then pass that token on,
 * so a details request joins the search's session. The Rx variants turn failure or cancellation
 * into an empty list or an empty Nullable, so the inner Singles used by the stream methods never
 * signal an error.
 */
package app.mad.libs.mageclient.shared.location

import android.content.Context
import app.mad.libs.mageclient.framework.rx.Nullable
import app.mad.libs.mageclient.framework.rx.passWhenNotNull
import app.mad.libs.mageclient.framework.rx.switchMapSafe
import com.google.android.libraries.places.api.Places
import com.google.android.libraries.places.api.model.AutocompletePrediction
import com.google.android.libraries.places.api.model.AutocompleteSessionToken
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.api.net.FetchPlaceRequest
import com.google.android.libraries.places.api.net.FetchPlaceResponse
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest
import com.google.android.libraries.places.api.net.PlacesClient
import io.reactivex.Observable
import io.reactivex.Single
import java.util.concurrent.TimeUnit
import timber.log.Timber

class PlacesService(val context: Context) {

    /**
     * Created once from the given context at construction, then shared by every request this
     * instance makes.
     */
    private var placesClient: PlacesClient = Places.createClient(context)

    fun requestSuggestions(
        token: AutocompleteSessionToken?,
        queryString: String,
        country: String = "ZA",
        onResult: (List<AutocompleteResult>) -> Unit
    ) {
        val request = let {
            FindAutocompletePredictionsRequest.builder().setQuery(queryString).setCountry(country)
                .apply {
                    // The token is optional; when it is null the request is built without a
                    // session token.
                    token?.let(this::setSessionToken)
                }.build()
        }
        Timber.e("Making places request for ${queryString}")
        val tasks = placesClient.findAutocompletePredictions(request)
        // Only a success listener is attached, so on failure or cancellation onResult is never
        // called.
        tasks.addOnSuccessListener {
            onResult(
                it.autocompletePredictions.map { predResult ->
                    AutocompleteResult(
                        token,
                        predResult
                    )
                })
        }
    }

    fun requestSuggestionsSingle(
        token: AutocompleteSessionToken?,
        queryString: String,
        country: String = "ZA"
    ): Single<List<AutocompleteResult>> =
        Single.create<List<AutocompletePrediction>> { subscribe ->
            val request = let {
                FindAutocompletePredictionsRequest.builder().setQuery(queryString)
                    .setCountry(country)
                    .apply {
                        token?.let(this::setSessionToken)
                    }.build()
            }
            val tasks = placesClient.findAutocompletePredictions(request)
            tasks.addOnSuccessListener {
                subscribe.onSuccess(it.autocompletePredictions.toList())
            }.addOnCanceledListener {
                // RxJava 2 sends an onError made after disposal to its global error handler, so
                // disposed subscribers are skipped.
                if (!subscribe.isDisposed)
                    subscribe.onError(Exception("Autocomplete Search cancelled"))
            }.addOnFailureListener {
                if (!subscribe.isDisposed)
                    subscribe.onError(Exception("Autocomplete Search failed"))
            }
        }
            .onErrorReturn { emptyList() }
            .map { predictions ->
                predictions.map {
                    // Every prediction carries the same token, possibly null, so a later
                    // fetchPlace reuses the search session.
                    AutocompleteResult(
                        token,
                        it
                    )
                }
            }


    /**
     * One token is created per call and shared by every query in the stream. Queries must pause
     * for 1300 ms before one is sent, so typing "Cap" then "Cape" within that time requests only
     * "Cape". A query equal to the previous one is dropped.
     */
    fun requestSuggestions(queries: Observable<String>, country: String = "ZA"): Observable<List<AutocompleteResult>> =
        AutocompleteSessionToken.newInstance().let { token ->
            queries
                .debounce(1300, TimeUnit.MILLISECONDS)
                .distinctUntilChanged()
                .switchMapSafe {
                    requestSuggestionsSingle(token, it, country).toObservable()
                }
        }

    fun fetchPlace(
        prediction: AutocompleteResult,
        fields: List<Place.Field>,
        onResult: (place: FetchPlaceResponse) -> Unit
    ) {
        val request: FetchPlaceRequest = FetchPlaceRequest.builder(
            prediction.autocompletePrediction.placeId,
            fields
        ).apply {
            prediction.autocompleteSessionToken?.let(this::setSessionToken)
        }.build()
        // As with the callback search, failure or cancellation leaves onResult uncalled.
        placesClient.fetchPlace(request).addOnSuccessListener { response -> onResult(response) }
    }

    /**
     * Never errors downstream: failure or cancellation yields Nullable(null) through
     * onErrorReturn.
     */
    fun fetchPlaceSingle(prediction: AutocompleteResult, fields: List<Place.Field>): Single<Nullable<FetchPlaceResponse>> =
        Single.create<Nullable<FetchPlaceResponse>> { subscriber ->
            val request: FetchPlaceRequest = FetchPlaceRequest.builder(
                prediction.autocompletePrediction.placeId,
                fields
            ).apply {
                prediction.autocompleteSessionToken?.let(this::setSessionToken)
            }.build()
            placesClient.fetchPlace(request).addOnSuccessListener { response ->
                subscriber.onSuccess(Nullable(response))
            }
                .addOnFailureListener {
                    if (!subscriber.isDisposed)
                        subscriber.onError(Exception("Failed to get detailed place"))
                }
                .addOnCanceledListener {
                    if (!subscriber.isDisposed)
                        subscriber.onError(Exception("Cancelled getting detailed place"))
                }
        }.onErrorReturn { Nullable(null) }

    fun fetchPlaces(
        prediction: Observable<AutocompleteResult>,
        fields: List<Place.Field>
    ): Observable<FetchPlaceResponse> =
        prediction.switchMapSafe { fetchPlaceSingle(it, fields).toObservable().passWhenNotNull() }

}
