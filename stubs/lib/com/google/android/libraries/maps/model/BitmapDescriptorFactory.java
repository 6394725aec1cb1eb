// Stand-in for Maps SDK v3's BitmapDescriptorFactory (not served by any registry here), written from its
// caller (uicomponents CustomClusterRenderer).
package com.google.android.libraries.maps.model;

import android.graphics.Bitmap;

public final class BitmapDescriptorFactory {

    private BitmapDescriptorFactory() {
    }

    public static BitmapDescriptor fromBitmap(Bitmap image) {
        return new BitmapDescriptor(image);
    }
}
