// Stand-in for Maps SDK v3's GoogleMap (not served by any registry here; a map renderer, not rebuilt),
// written from its callers (uicomponents BaseMapView, CustomClusterRenderer, the clustering stand-in):
// keeps the camera (target and zoom), the markers and the listeners, and tells the camera listeners of
// every camera change at once (no animation). Nothing draws the map, and no location source reports here.
package com.google.android.libraries.maps;

import android.location.Location;

import com.google.android.libraries.maps.model.LatLng;
import com.google.android.libraries.maps.model.LatLngBounds;
import com.google.android.libraries.maps.model.Marker;
import com.google.android.libraries.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

public class GoogleMap {

    public interface OnCameraMoveListener {
        void onCameraMove();
    }

    public interface OnCameraIdleListener {
        void onCameraIdle();
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnMyLocationChangeListener {
        void onMyLocationChange(Location location);
    }

    private static final float MIN_ZOOM = 0f, MAX_ZOOM = 21f;

    private final MapView view;
    private final List<Marker> markers = new ArrayList<>();
    private LatLng target = new LatLng(0, 0);
    private float zoom = MIN_ZOOM;
    private boolean myLocationEnabled;
    private OnCameraMoveListener onCameraMoveListener;
    private OnCameraIdleListener onCameraIdleListener;
    private OnMarkerClickListener onMarkerClickListener;
    private OnMyLocationChangeListener onMyLocationChangeListener;

    GoogleMap(MapView view) {
        this.view = view;
    }

    public void moveCamera(CameraUpdate update) {
        // If the map is not yet laid out, a bounds update keeps the old zoom here; the Maps SDK
        // throws IllegalStateException instead.
        if (update.bounds != null) {
            LatLngBounds bounds = update.bounds;
            target = bounds.getCenter();
            int width = view.getWidth() - 2 * update.padding, height = view.getHeight() - 2 * update.padding;
            double latSpan = bounds.northeast.latitude - bounds.southwest.latitude;
            double lngSpan = bounds.northeast.longitude - bounds.southwest.longitude;
            // Before the view is laid out there is no size to fit, so the zoom stays.
            if (width > 0 && height > 0 && (latSpan > 0 || lngSpan > 0)) {
                double fit = Math.min(lngSpan > 0 ? width / lngSpan : Double.MAX_VALUE, latSpan > 0 ? height / latSpan : Double.MAX_VALUE);
                zoom = (float) (Math.log(fit / Projection.pixelsPerDegree(0)) / Math.log(2));
            }
        }
        if (update.target != null) target = update.target;
        if (update.zoom != null) zoom = update.zoom;
        zoom = Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, zoom + update.zoomBy));
        OnCameraMoveListener moved = onCameraMoveListener;
        if (moved != null) moved.onCameraMove();
        OnCameraIdleListener idle = onCameraIdleListener;
        if (idle != null) idle.onCameraIdle();
    }

    /** Moves the camera at once (nothing is drawn to animate). */
    public void animateCamera(CameraUpdate update) {
        moveCamera(update);
    }

    public Projection getProjection() {
        return new Projection(target, zoom, view.getWidth(), view.getHeight());
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options, markers);
        markers.add(marker);
        return marker;
    }

    public boolean isMyLocationEnabled() {
        return myLocationEnabled;
    }

    /**
     * Only stores the flag. The Maps SDK throws SecurityException when location permission is
     * missing, and it also shows the location dot.
     */
    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
    }

    public void setOnCameraMoveListener(OnCameraMoveListener listener) {
        onCameraMoveListener = listener;
    }

    public void setOnCameraIdleListener(OnCameraIdleListener listener) {
        onCameraIdleListener = listener;
    }

    /**
     * Only stored: no tap reaches a marker here, so this listener never runs, unlike in the Maps
     * SDK.
     */
    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        onMarkerClickListener = listener;
    }

    public void setOnMyLocationChangeListener(OnMyLocationChangeListener listener) {
        onMyLocationChangeListener = listener;
    }
}
