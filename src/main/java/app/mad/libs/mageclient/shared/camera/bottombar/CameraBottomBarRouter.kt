/*
 * Turns each of the three CameraBottomBarRoute objects into the matching coordinator call, and
 * hands goBack straight to the coordinator.
 */
package app.mad.libs.mageclient.shared.camera.bottombar

import app.mad.libs.mageclient.framework.navigation.StackRouter
import javax.inject.Inject

class CameraBottomBarRouter @Inject constructor() : StackRouter<CameraBottomBarRoute> {

    /**
     * Set by injection after construction, so goTo and goBack need injection to have run first.
     */
    @Inject
    protected lateinit var coordinator: CameraBottomBarCoordinator

    override fun goTo(route: CameraBottomBarRoute) {
        when (route) {
            is CameraBottomBarRoute.VisualSearch -> {
                coordinator.showVisualSearch()
            }
            is CameraBottomBarRoute.PayInStore -> {
                coordinator.showPayInStore()
            }
            is CameraBottomBarRoute.ScanProduct -> {
                coordinator.showScanProduct()
            }
        }
    }

    override fun goBack() {
        coordinator.goBack()
    }
}
