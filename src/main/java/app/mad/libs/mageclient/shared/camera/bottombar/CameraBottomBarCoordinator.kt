package app.mad.libs.mageclient.shared.camera.bottombar

import app.mad.libs.mageclient.framework.navigation.StackCoordinator
import app.mad.libs.mageclient.framework.ui.RouterService
import app.mad.libs.mageclient.screens.root.TabViewControllerRoot
import app.mad.libs.mageclient.shared.camera.AppCameraViewController
import javax.inject.Inject

class CameraBottomBarCoordinator @Inject constructor() : StackCoordinator() {

    @Inject
    override lateinit var routerService: RouterService

    fun showScanProduct() {
        // The camera's visual search mode opens on its scan product tab; the Pay tab opens on scan to pay.
        routerService.activeRouter()?.replaceWith(AppCameraViewController.VisualSearch())
    }

    fun showPayInStore() {
        routerService.reRouteToTab(TabViewControllerRoot.Pay)
    }

    fun showVisualSearch() {
        // The safe call skips this when activeRouter() returns null.
        routerService.activeRouter()?.replaceWith(AppCameraViewController.VisualSearch())
    }

}
