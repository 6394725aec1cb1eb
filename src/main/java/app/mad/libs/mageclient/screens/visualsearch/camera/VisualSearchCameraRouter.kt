/*
 * Adapts camera routes to the coordinator. goBack is forwarded as is, and goTo sends each route
 * variant to its matching coordinator method. Both need the field-injected coordinator to be set.
 */
package app.mad.libs.mageclient.screens.visualsearch.camera

import app.mad.libs.mageclient.framework.navigation.StackRouter
import app.mad.libs.mageclient.screens.visualsearch.camera.VisualSearchCameraRoute.CropImage
import app.mad.libs.mageclient.screens.visualsearch.camera.VisualSearchCameraRoute.Gallery
import app.mad.libs.mageclient.screens.visualsearch.camera.VisualSearchCameraRoute.ScanToPay

import javax.inject.Inject

class VisualSearchCameraRouter @Inject constructor() : StackRouter<VisualSearchCameraRoute> {

    @Inject protected lateinit var coordinator: VisualSearchCameraCoordinator

    override fun goBack() {
        coordinator.goBack()
    }

    override fun goTo(route: VisualSearchCameraRoute) {
        when (route) {
            is CropImage -> coordinator.goToSuccess(route.imageId)
            is ScanToPay -> coordinator.goToScanToPay(route.code)
            // Gallery is a singleton object, so it is matched by equality, not by type.
            Gallery -> coordinator.goToGallery()
        }
    }
}
