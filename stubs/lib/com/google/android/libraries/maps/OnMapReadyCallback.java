// Stand-in for Maps SDK v3's OnMapReadyCallback (not served by any registry here).
package com.google.android.libraries.maps;

public interface OnMapReadyCallback {
    void onMapReady(GoogleMap googleMap);
}
