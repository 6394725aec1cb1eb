/*
 * Sends the gallery flow on to cropping: once a picked image is stored, goToSuccess opens the crop
 * screen for its id on the currently active router.
 */
package app.mad.libs.mageclient.screens.visualsearch.gallery

import app.mad.libs.mageclient.framework.navigation.StackCoordinator
import app.mad.libs.mageclient.framework.ui.RouterService
import app.mad.libs.mageclient.framework.ui.transitions.DefaultTransitions
import app.mad.libs.mageclient.screens.visualsearch.crop.VisualSearchCropParameter
import app.mad.libs.mageclient.screens.visualsearch.crop.VisualSearchCropViewController
import java.util.UUID
import javax.inject.Inject

class VisualSearchGalleryCoordinator @Inject constructor() : StackCoordinator() {

    @Inject override lateinit var routerService: RouterService

    /**
     * Passes a fade for both transitions to routeTo; when activeRouter() returns null, nothing
     * happens.
     */
    fun goToSuccess(imageId: UUID) {
        routerService.activeRouter()?.routeTo(VisualSearchCropViewController(VisualSearchCropParameter(imageId)), DefaultTransitions.fade(), DefaultTransitions.fade())
    }
}
