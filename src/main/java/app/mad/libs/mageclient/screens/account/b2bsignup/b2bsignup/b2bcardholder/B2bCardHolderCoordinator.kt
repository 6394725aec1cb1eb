/*
 * Handles navigation for the cardholder step: it can end the flow by resetting the active router's
 * stack to a new app root controller, or push a web view showing a URL with a label.
 */
package app.mad.libs.mageclient.screens.account.b2bsignup.b2bsignup.b2bcardholder

import app.mad.libs.mageclient.framework.navigation.StackCoordinator
import app.mad.libs.mageclient.framework.ui.RouterService
import app.mad.libs.mageclient.screens.root.AppRootController
import app.mad.libs.mageclient.screens.webview.WebViewParam
import app.mad.libs.mageclient.screens.webview.WebViewViewController

import javax.inject.Inject

class B2bCardHolderCoordinator @Inject constructor() : StackCoordinator() {

    @Inject override lateinit var routerService: RouterService

    fun resetToProfile() {
        // Unlike the other coordinators' calls, this one goes through activeRouter() and resets
        // the stack instead of pushing one screen.
        routerService.activeRouter()?.resetStackTo(AppRootController())
    }

    fun routeToWebView(url: String, label: String) {
        routerService.baseRouter()?.routeTo(WebViewViewController(
            WebViewParam(url, label)))
    }
}
