// Stand-in for Maps SDK v3's MapView (not served by any registry here; a map renderer, not rebuilt),
// written from its caller (uicomponents BaseMapView): a plain view that hands out its one GoogleMap,
// on the main thread after the call, as a map that loads would.
package com.google.android.libraries.maps;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MapView extends FrameLayout {

    private final GoogleMap map = new GoogleMap(this);
    private final Handler mainThread = new Handler(Looper.getMainLooper());

    public MapView(Context context) {
        super(context);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void getMapAsync(OnMapReadyCallback callback) {
        mainThread.post(() -> callback.onMapReady(map));
    }

    // The lifecycle calls the host forwards: there is nothing to load, draw or free.
    public void onCreate(Bundle savedInstanceState) {
    }

    public void onStart() {
    }

    public void onStop() {
    }

    public void onDestroy() {
    }
}
