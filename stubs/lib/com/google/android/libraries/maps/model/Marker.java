// Stand-in for Maps SDK v3's Marker (not served by any registry here; a map renderer, not rebuilt),
// written from its callers (uicomponents CustomClusterRenderer, BaseMapView, the clustering stand-in):
// a marker the map keeps, with its position, title and icon.
package com.google.android.libraries.maps.model;

import java.util.List;

public final class Marker {

    private final List<Marker> map;
    private final LatLng position;
    private final String title;
    private BitmapDescriptor icon;

    /** Made by GoogleMap.addMarker, which keeps it in the given list. */
    public Marker(MarkerOptions options, List<Marker> map) {
        this.map = map;
        // A null position is kept here; the Maps SDK's addMarker rejects options without a
        // position.
        position = options.position;
        title = options.title;
        icon = options.icon;
    }

    public void setIcon(BitmapDescriptor icon) {
        this.icon = icon;
    }

    /** Takes the marker off its map. */
    public void remove() {
        map.remove(this);
    }
}
