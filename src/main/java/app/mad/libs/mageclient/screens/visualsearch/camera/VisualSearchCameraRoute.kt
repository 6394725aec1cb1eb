/*
 * Closed set of destinations the camera screen can request: crop a stored image, scan-to-pay with
 * a code, or the gallery.
 */
package app.mad.libs.mageclient.screens.visualsearch.camera

import app.mad.libs.mageclient.framework.navigation.Route

import java.util.UUID

sealed class VisualSearchCameraRoute : Route {
    data class CropImage(val imageId: UUID) : VisualSearchCameraRoute()
    data class ScanToPay(val code: String) : VisualSearchCameraRoute()
    object Gallery : VisualSearchCameraRoute()
}
