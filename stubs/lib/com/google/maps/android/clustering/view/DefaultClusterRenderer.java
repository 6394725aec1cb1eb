// Stand-in for the Maps utils' DefaultClusterRenderer (android-maps-utils for Maps SDK v3, not served by
// any registry here; part of a map renderer, not rebuilt), written from its subclass (uicomponents
// CustomClusterRenderer) and BaseMapView: one marker an item, which keeps its marker (and the icon set on
// it) while the item stays; subclasses dress each marker before it is added.
package com.google.maps.android.clustering.view;

import android.content.Context;
import android.graphics.Color;

import com.google.android.libraries.maps.GoogleMap;
import com.google.android.libraries.maps.model.Marker;
import com.google.android.libraries.maps.model.MarkerOptions;
import com.google.maps.android.clustering.ClusterItem;
import com.google.maps.android.clustering.ClusterManager;

import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public class DefaultClusterRenderer<T extends ClusterItem> implements ClusterRenderer<T> {

    private final GoogleMap map;
    private final Map<T, Marker> markers = new LinkedHashMap<>();

    public DefaultClusterRenderer(Context context, GoogleMap map, ClusterManager<T> clusterManager) {
        this.map = map;
    }

    /** Called before an item's marker is added: set its icon and the rest here. */
    protected void onBeforeClusterItemRendered(T item, MarkerOptions markerOptions) {
    }

    /** The colour of a cluster of the given size (items are not grouped here, so none is drawn). */
    protected int getColor(int clusterSize) {
        // Always gray here, unlike android-maps-utils, which shifts the hue with the cluster size.
        return Color.GRAY;
    }

    /** The marker that shows the item, or null while it has none. */
    public Marker getMarker(T item) {
        return markers.get(item);
    }

    @Override
    public T getClusterItem(Marker marker) {
        for (Map.Entry<T, Marker> entry : markers.entrySet()) {
            if (entry.getValue() == marker) return entry.getKey();
        }
        return null;
    }

    @Override
    public void render(Collection<T> items) {
        Collection<T> wanted = new HashSet<>(items);
        for (Iterator<Map.Entry<T, Marker>> shown = markers.entrySet().iterator(); shown.hasNext(); ) {
            Map.Entry<T, Marker> entry = shown.next();
            if (!wanted.contains(entry.getKey())) {
                entry.getValue().remove();
                shown.remove();
            }
        }
        for (T item : items) {
            if (markers.containsKey(item)) continue;
            // The snippet is not set here, unlike android-maps-utils, which also copies the item's
            // snippet onto the marker.
            MarkerOptions options = new MarkerOptions().position(item.getPosition()).title(item.getTitle());
            onBeforeClusterItemRendered(item, options);
            markers.put(item, map.addMarker(options));
        }
    }
}
