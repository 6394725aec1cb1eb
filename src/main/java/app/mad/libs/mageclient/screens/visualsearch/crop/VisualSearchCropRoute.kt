/*
 * Closed set of ways to leave the crop screen: cancel, or finish with the cropped image's id.
 */
package app.mad.libs.mageclient.screens.visualsearch.crop

import app.mad.libs.mageclient.framework.navigation.Route
import java.util.UUID

sealed class VisualSearchCropRoute : Route {
    object CancelCrop : VisualSearchCropRoute()
    data class CropImage(val newImageId: UUID) : VisualSearchCropRoute()
}
