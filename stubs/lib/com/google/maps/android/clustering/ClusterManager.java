// Stand-in for the Maps utils' ClusterManager (android-maps-utils for Maps SDK v3, not served by any
// registry here; part of a map renderer, not rebuilt), written from its callers (uicomponents BaseMapView,
// CustomClusterRenderer): keeps the items, has its renderer show them when the camera comes to rest, and
// hands a tapped marker's item to the item click listener. Items are not grouped into clusters.
package com.google.maps.android.clustering;

import android.content.Context;

import com.google.android.libraries.maps.GoogleMap;
import com.google.android.libraries.maps.model.Marker;
import com.google.maps.android.clustering.view.ClusterRenderer;
import com.google.maps.android.clustering.view.DefaultClusterRenderer;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class ClusterManager<T extends ClusterItem> implements GoogleMap.OnCameraIdleListener, GoogleMap.OnMarkerClickListener {

    public interface OnClusterItemClickListener<T extends ClusterItem> {
        /** true when the click was handled. */
        boolean onClusterItemClick(T item);
    }

    private final List<T> items = new ArrayList<>();
    private ClusterRenderer<T> renderer;
    private OnClusterItemClickListener<T> onClusterItemClickListener;

    public ClusterManager(Context context, GoogleMap map) {
        renderer = new DefaultClusterRenderer<>(context, map, this);
    }

    public ClusterRenderer<T> getRenderer() {
        return renderer;
    }

    /** The old renderer's markers leave the map; the new one shows the items at the next rest. */
    public void setRenderer(ClusterRenderer<T> renderer) {
        this.renderer.render(new ArrayList<T>());
        this.renderer = renderer;
    }

    public void setOnClusterItemClickListener(OnClusterItemClickListener<T> listener) {
        onClusterItemClickListener = listener;
    }

    public void addItems(Collection<T> items) {
        this.items.addAll(items);
    }

    public void clearItems() {
        items.clear();
    }

    @Override
    public void onCameraIdle() {
        renderer.render(new ArrayList<>(items));
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        // Only item clicks are passed on here; android-maps-utils also routes cluster clicks to an
        // OnClusterClickListener.
        T item = renderer.getClusterItem(marker);
        return item != null && onClusterItemClickListener != null && onClusterItemClickListener.onClusterItemClick(item);
    }
}
