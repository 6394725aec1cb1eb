// Stand-in for Maps SDK v3's Projection (not served by any registry here; a map renderer, not rebuilt),
// written from its caller (uicomponents BaseMapView): a linear projection of the camera at the time it
// was taken, 256 pixels a 360 degrees at zoom 0, doubling with each zoom level, centred on the map's view.
package com.google.android.libraries.maps;

import android.graphics.Point;

import com.google.android.libraries.maps.model.LatLng;

public final class Projection {

    private final LatLng target;
    private final double pixelsPerDegree;
    private final int width;
    private final int height;

    Projection(LatLng target, float zoom, int width, int height) {
        this.target = target;
        this.pixelsPerDegree = pixelsPerDegree(zoom);
        this.width = width;
        this.height = height;
    }

    static double pixelsPerDegree(float zoom) {
        return 256 * Math.pow(2, zoom) / 360;
    }

    /**
     * Latitude scales the same as longitude here, whereas the Maps SDK's Mercator projection
     * stretches latitude away from the equator.
     */
    public Point toScreenLocation(LatLng location) {
        return new Point((int) Math.round(width / 2.0 + (location.longitude - target.longitude) * pixelsPerDegree),
                (int) Math.round(height / 2.0 - (location.latitude - target.latitude) * pixelsPerDegree));
    }

    public LatLng fromScreenLocation(Point point) {
        return new LatLng(target.latitude - (point.y - height / 2.0) / pixelsPerDegree,
                target.longitude + (point.x - width / 2.0) / pixelsPerDegree);
    }
}
