/*
 * Gallery navigation targets; the single case carries the id of the stored image to crop.
 */
package app.mad.libs.mageclient.screens.visualsearch.gallery

import app.mad.libs.mageclient.framework.navigation.Route
import java.util.UUID

sealed class VisualSearchGalleryRoute : Route {
    data class CropImage(val imageId: UUID) : VisualSearchGalleryRoute()
}
