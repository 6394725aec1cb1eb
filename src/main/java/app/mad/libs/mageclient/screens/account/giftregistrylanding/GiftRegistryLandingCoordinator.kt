/*
 * Turns gift registry navigation requests into screen pushes: each method builds a new view
 * controller and hands it to a router taken from routerService. That service is injected after
 * construction and must be set before any method runs. Every call uses a safe call, so when no
 * router is returned the request is dropped without error.
 */
package app.mad.libs.mageclient.screens.account.giftregistrylanding

import app.mad.libs.mageclient.framework.navigation.StackCoordinator
import app.mad.libs.mageclient.framework.ui.RouterService
import app.mad.libs.mageclient.framework.ui.ViewBindingRouter
import app.mad.libs.mageclient.screens.account.giftregistrylanding.creategiftregistry.CreateGiftRegistryViewController
import app.mad.libs.mageclient.screens.account.giftregistrylanding.findgiftregistry.FindGiftRegistryViewController
import app.mad.libs.mageclient.screens.account.giftregistrylanding.listregistries.ListRegistriesViewController
import app.mad.libs.mageclient.screens.signin.signinoptions.SignInOptionsViewController
import app.mad.libs.mageclient.screens.webview.WebViewParam
import app.mad.libs.mageclient.screens.webview.WebViewViewController
import com.bluelinelabs.conductor.changehandler.VerticalChangeHandler
import javax.inject.Inject

class GiftRegistryLandingCoordinator @Inject constructor() : StackCoordinator() {

  @Inject override lateinit var routerService: RouterService

  fun gotoCreateGiftRegistry() {
    routerService.baseRouter()?.routeTo(CreateGiftRegistryViewController())
  }

  fun gotoFindRegistry() {
    routerService.baseRouter()?.routeTo(FindGiftRegistryViewController())
  }

  fun gotoListRegistries() {
    routerService.baseRouter()?.routeTo(ListRegistriesViewController())
  }

  fun gotoWebView(webViewName: String, url: String) {
    // Unlike the other destinations, the web view goes onto the active router rather than the base
    // router, and the name is shown as its label.
    routerService.activeRouter()?.routeTo(WebViewViewController(WebViewParam(url = url, label = webViewName )))
  }

  fun routeToSignInToProvideLogin() {
    routerService.baseRouter()?.routeTo(SignInOptionsViewController(),VerticalChangeHandler(), VerticalChangeHandler())
  }

}
