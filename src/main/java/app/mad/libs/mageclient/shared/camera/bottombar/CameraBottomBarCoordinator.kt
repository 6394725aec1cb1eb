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
        // Switches to the Pay root tab instead of pushing a screen; showPayInStore does the same.
        routerService.reRouteToTab(TabViewControllerRoot.Pay)
    }

    fun showPayInStore() {
        routerService.reRouteToTab(TabViewControllerRoot.Pay)
    }

    fun showVisualSearch() {
        // The safe call skips this when activeRouter() returns null.
        routerService.activeRouter()?.replaceWith(AppCameraViewController.VisualSearch())
    }

}
