/*
 * Base coordinator whose actions act on whichever router routerService reports as active. Both
 * actions do nothing when no router is active.
 */
package app.mad.libs.mageclient.framework.navigation

import app.mad.libs.mageclient.framework.ui.RouterService
import app.mad.libs.mageclient.framework.ui.ViewBindingRouter
import app.mad.libs.mageclient.screens.webview.WebViewParam
import app.mad.libs.mageclient.screens.webview.WebViewViewController

/**
 * Handles navigation within the currently active router.
 */
abstract class StackCoordinator : Coordinator {
    protected abstract val routerService: RouterService

    open fun goBack() {
        val router = routerService.activeRouter()
        router?.popCurrentController()
    }

    open fun goToWebView(url: String, title: String) {
        val router = routerService.activeRouter()
        // Pushes a new web view controller onto the active router's stack.
        router?.routeTo(WebViewViewController(WebViewParam(url, title)))
    }
}
