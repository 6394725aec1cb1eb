/*
 * Turns camera-screen navigation requests into screen changes. Crop and gallery each get a new
 * view controller, routed through the base router with a fade, while scan-to-pay does nothing. The
 * router service is injected after construction.
 */
package app.mad.libs.mageclient.screens.visualsearch.camera

import app.mad.libs.mageclient.framework.navigation.StackCoordinator
import app.mad.libs.mageclient.framework.ui.RouterService
import app.mad.libs.mageclient.framework.ui.transitions.DefaultTransitions
import app.mad.libs.mageclient.screens.visualsearch.crop.VisualSearchCropParameter
import app.mad.libs.mageclient.screens.visualsearch.crop.VisualSearchCropViewController
import app.mad.libs.mageclient.screens.visualsearch.gallery.VisualSearchGalleryViewController

import java.util.UUID

import javax.inject.Inject

class VisualSearchCameraCoordinator @Inject constructor() : StackCoordinator() {
    @Inject override lateinit var routerService: RouterService

    fun goToSuccess(imageId: UUID) {
        // Because of the safe call, nothing happens when no base router is available. The same
        // fade is passed for both transition arguments.
        routerService.baseRouter()?.routeTo(
                VisualSearchCropViewController(VisualSearchCropParameter(imageId)),
                DefaultTransitions.fade(),
                DefaultTransitions.fade()
        )
    }

    fun goToGallery() {
        routerService.baseRouter()?.routeTo(
                VisualSearchGalleryViewController(),
                DefaultTransitions.fade(),
                DefaultTransitions.fade()
        )
    }

    // Scan to pay has no navigation target here; the route is accepted and ignored.
    fun goToScanToPay(barcodes: String) {
    }
}
