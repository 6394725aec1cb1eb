// Stand-in for RxLocation (com.patloew.rxlocation 1.0.5), whose location calls need Google Play services'
// fused location provider, which no host here has; written from its one caller (mageclient
// shared/location/LocationService): location().updates(request) hands on the fixes of Android's own
// LocationManager (FusedLocation).
package com.patloew.rxlocation;

import android.content.Context;

public class RxLocation {
    private final Context context;

    public RxLocation(Context context) {
        this.context = context.getApplicationContext();
    }

    public FusedLocation location() {
        return new FusedLocation(context);
    }
}
