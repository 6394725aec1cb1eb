package app.mad.libs.mageclient.shared.location

import android.content.Context
import android.location.LocationManager
import app.mad.libs.domain.entities.location.Coordinates
import app.mad.libs.mageclient.di.scope.StoreScope
import app.mad.libs.mageclient.framework.mvvm.DisposeBag
import app.mad.libs.mageclient.framework.mvvm.disposedBy
import app.mad.libs.mageclient.framework.rx.Nullable
import app.mad.libs.mageclient.framework.rx.passWhenNotNull
import app.mad.libs.mageclient.shared.dialog.DialogForResult
import com.google.android.gms.location.LocationRequest
import com.patloew.rxlocation.RxLocation
import io.reactivex.Observable
import io.reactivex.Single
import javax.inject.Inject

@StoreScope
class LocationService @Inject constructor() {

    companion object {
        /**
         * Held in the companion, so it is shared by every instance and outlives any single scoped
         * instance.
         */
        private var mostRecentLocation: Coordinates? = null
    }

    // region // location tracking

    private var currentLocation: Coordinates? = null

    fun currentLocation(context: Context, disposeBag: DisposeBag): Observable<Coordinates> {
        val rxLocation = RxLocation(context)

        // If it's the first time we're trying to get a Location, ask for one request, but we're
        // not really interested in the case where it might fail
        if (currentLocation == null) {
            // One-shot fix to seed currentLocation; its error handler is empty, so a failure only
            // leaves it null.
            val mRequest = LocationRequest.create().setNumUpdates(1)
            rxLocation.location().updates(mRequest)
                    .singleOrError()
                    .subscribe(
                            { location -> currentLocation = Coordinates(location.latitude, location.longitude) },
                            { })
                    .disposedBy(disposeBag)
        }

        // create a new LocationRequest that queries the device every 5 seconds
        val request = LocationRequest.create()
                .setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
                .setInterval(5000)

        // Actually subscribing to the location will ask for a new location every 5 seconds
        val source = rxLocation.location().updates(request)
                .map { location -> Coordinates(location.latitude, location.longitude) }
                .doOnNext { currentLocation = it
                            // Also keep the location in the shared static field
                            mostRecentLocation = currentLocation
                }

        // fromCallable reads currentLocation at subscription time, so a cached fix is emitted at
        // once; if the one-shot request hasn't finished yet, nothing is emitted until the 5-second
        // updates arrive.
        return Observable.merge(source,
                Observable.fromCallable { Nullable(currentLocation) }.passWhenNotNull())
    }

    /**
     * Set only by the repeating updates, never by the one-shot request, so it stays null until one
     * arrives.
     */
    fun mostRecentLocation() : Coordinates? {
        return mostRecentLocation
    }

    // endregion

    fun isLocationServiceEnabled(context: Context): Boolean {
        val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // Returns true only when both the GPS and network providers are enabled.
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                && locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
    }

    fun promptToEnableLocationServices(context: Context): Single<DialogForResult.Result> {
        val config = DialogForResult.Config("Location Services",
                "Please enable location services",
                "OK",
                "Cancel")
        return DialogForResult.showDialog(context, config)
    }


}
