// Stand-in for the Maps utils' ClusterRenderer (android-maps-utils for Maps SDK v3, not served by any
// registry here), written from its callers (BaseMapView and the ClusterManager stand-in): shows the
// manager's items as markers.
package com.google.maps.android.clustering.view;

import com.google.android.libraries.maps.model.Marker;
import com.google.maps.android.clustering.ClusterItem;

import java.util.Collection;

/**
 * Unlike android-maps-utils, whose renderer takes clusters through onClustersChanged, this one
 * takes plain items.
 */
public interface ClusterRenderer<T extends ClusterItem> {
    /** Shows exactly these items: markers for new ones are added, those of items gone are removed. */
    void render(Collection<T> items);

    /** The item a marker shows, or null. */
    T getClusterItem(Marker marker);
}
