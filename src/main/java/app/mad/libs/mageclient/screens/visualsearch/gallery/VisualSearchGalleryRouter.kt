/*
 * Turns gallery routes into coordinator calls: CropImage hands its image id to goToSuccess, and
 * goBack is passed straight to the coordinator.
 */
package app.mad.libs.mageclient.screens.visualsearch.gallery

import app.mad.libs.mageclient.framework.navigation.StackRouter
import javax.inject.Inject

class VisualSearchGalleryRouter @Inject constructor() : StackRouter<VisualSearchGalleryRoute> {

    @Inject protected lateinit var coordinator: VisualSearchGalleryCoordinator

    override fun goTo(route: VisualSearchGalleryRoute) {
        when (route) {
            is VisualSearchGalleryRoute.CropImage -> coordinator.goToSuccess(route.imageId)
        }
    }

    override fun goBack() = coordinator.goBack()
}
