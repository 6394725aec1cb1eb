/*
 * Maps crop routes onto coordinator calls: cancelling goes back exactly as goBack does, while a
 * finished crop hands the new image id to goToSuccess to open the results.
 */
package app.mad.libs.mageclient.screens.visualsearch.crop

import app.mad.libs.mageclient.framework.navigation.StackRouter
import javax.inject.Inject

class VisualSearchCropRouter @Inject constructor() : StackRouter<VisualSearchCropRoute> {

    @Inject
    protected lateinit var coordinator: VisualSearchCropCoordinator

    override fun goBack() {
        coordinator.goBack()
    }

    override fun goTo(route: VisualSearchCropRoute) {
        when (route) {
            is VisualSearchCropRoute.CancelCrop -> {
                // A cancelled crop produces no new image, so nothing is passed on.
                coordinator.goBack()
            }
            is VisualSearchCropRoute.CropImage -> {
                coordinator.goToSuccess(route.newImageId)
            }
        }
    }
}
