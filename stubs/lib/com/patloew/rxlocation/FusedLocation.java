// Stand-in for RxLocation's FusedLocation (com.patloew.rxlocation 1.0.5; see RxLocation.java): the fixes of
// Android's LocationManager instead of Play services' fused provider.
package com.patloew.rxlocation;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;
import com.google.android.gms.location.LocationRequest;
import io.reactivex.Observable;

public class FusedLocation {
    private final Context context;

    FusedLocation(Context context) {
        this.context = context;
    }

    /**
     * The newest fix the enabled providers already have, then each one they report, at most the
     * request's number of updates; the listener is removed when the subscriber goes. Without
     * location permission the LocationManager's SecurityException is the error.
     */
    @SuppressLint("MissingPermission")
    public Observable<Location> updates(LocationRequest locationRequest) {
        return Observable.<Location>create(emitter -> {
            LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            LocationListener listener = emitter::onNext;
            Location last = null;
            for (String provider : manager.getProviders(true)) {
                Location known = manager.getLastKnownLocation(provider);
                if (known != null && (last == null || known.getTime() > last.getTime())) last = known;
            }
            emitter.setCancellable(() -> manager.removeUpdates(listener));
            for (String provider : manager.getProviders(true)) {
                // Only the interval is passed on; priority, fastest interval and smallest
                // displacement are ignored here, unlike the fused provider.
                manager.requestLocationUpdates(provider, locationRequest.getInterval(), 0f, listener, Looper.getMainLooper());
            }
            // RxLocation's updates() emits only new fixes, not a last known one first.
            if (last != null) emitter.onNext(last);
        }).take(locationRequest.getNumUpdates());
    }
}
