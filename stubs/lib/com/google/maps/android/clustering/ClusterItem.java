// Stand-in for the Maps utils' ClusterItem (android-maps-utils for Maps SDK v3, not served by any registry
// here), written from its implementer (uicomponents CustomClusteredMarker): a point to show on the map.
package com.google.maps.android.clustering;

import com.google.android.libraries.maps.model.LatLng;

public interface ClusterItem {
    LatLng getPosition();

    String getTitle();

    String getSnippet();
}
