// Stand-in for Maps SDK v3's MarkerOptions (not served by any registry here), written from its callers
// (uicomponents CustomClusterRenderer and the clustering stand-in): a marker to be added.
package com.google.android.libraries.maps.model;

public final class MarkerOptions {

    LatLng position;
    String title;
    BitmapDescriptor icon;

    public MarkerOptions position(LatLng position) {
        this.position = position;
        return this;
    }

    public MarkerOptions title(String title) {
        this.title = title;
        return this;
    }

    public MarkerOptions icon(BitmapDescriptor icon) {
        this.icon = icon;
        return this;
    }
}
