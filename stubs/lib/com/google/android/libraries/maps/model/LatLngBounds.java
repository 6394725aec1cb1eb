// Stand-in for Maps SDK v3's LatLngBounds (not served by any registry here), written from its callers
// (FindAStoreViewModel, NewLocation, StoreMapView): a box between two corners.
package com.google.android.libraries.maps.model;

public final class LatLngBounds {

    public final LatLng southwest;
    public final LatLng northeast;

    /**
     * Unchecked here; the Maps SDK throws when southwest lies north of northeast.
     */
    public LatLngBounds(LatLng southwest, LatLng northeast) {
        this.southwest = southwest;
        this.northeast = northeast;
    }

    public static Builder builder() {
        return new Builder();
    }

    public LatLng getCenter() {
        return new LatLng((southwest.latitude + northeast.latitude) / 2, (southwest.longitude + northeast.longitude) / 2);
    }

    /** The smallest box that holds every point included. */
    public static final class Builder {
        private double south = Double.POSITIVE_INFINITY, west = Double.POSITIVE_INFINITY;
        private double north = Double.NEGATIVE_INFINITY, east = Double.NEGATIVE_INFINITY;

        public Builder include(LatLng point) {
            south = Math.min(south, point.latitude);
            north = Math.max(north, point.latitude);
            // The Maps SDK may instead wrap across the antimeridian when that gives a narrower
            // box.
            west = Math.min(west, point.longitude);
            east = Math.max(east, point.longitude);
            return this;
        }

        public LatLngBounds build() {
            if (south > north) throw new IllegalStateException("No point was included");
            return new LatLngBounds(new LatLng(south, west), new LatLng(north, east));
        }
    }
}
