/*
 * Receives route values and forwards each one to the matching method of the injected coordinator,
 * so callers deal only in GiftRegistryLandingRoute objects and never touch routers directly.
 */
package app.mad.libs.mageclient.screens.account.giftregistrylanding

import app.mad.libs.mageclient.framework.navigation.StackRouter
import javax.inject.Inject

class GiftRegistryLandingRouter @Inject constructor() : StackRouter<GiftRegistryLandingRoute> {

  @Inject protected lateinit var coordinator: GiftRegistryLandingCoordinator

  override fun goBack() {
    coordinator.goBack()
  }

  override fun goTo(route: GiftRegistryLandingRoute) {
    // Each case maps to exactly one coordinator call; MyRegistryRoute opens the registry list, and
    // WebViewRoute passes its name and URL through unchanged.
    when (route) {
      is GiftRegistryLandingRoute.MyRegistryRoute -> coordinator.gotoListRegistries()
      is GiftRegistryLandingRoute.FindRegistryRoute -> coordinator.gotoFindRegistry()
      is GiftRegistryLandingRoute.CreateRegistryRoute -> coordinator.gotoCreateGiftRegistry()
      is GiftRegistryLandingRoute.WebViewRoute -> coordinator.gotoWebView(route.webViewName, route.url)
      is GiftRegistryLandingRoute.SignInToFetchAccount -> coordinator.routeToSignInToProvideLogin()
    }
  }

}
