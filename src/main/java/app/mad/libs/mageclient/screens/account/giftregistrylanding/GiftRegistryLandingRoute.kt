/*
 * Names the destinations the gift registry landing screen can ask for; only WebViewRoute carries
 * data, a display name and the URL to load.
 */
package app.mad.libs.mageclient.screens.account.giftregistrylanding

import app.mad.libs.mageclient.framework.navigation.Route

sealed class GiftRegistryLandingRoute: Route {
  object MyRegistryRoute: GiftRegistryLandingRoute()
  object FindRegistryRoute: GiftRegistryLandingRoute()
  object CreateRegistryRoute: GiftRegistryLandingRoute()
  object SignInToFetchAccount: GiftRegistryLandingRoute()
  class WebViewRoute(val webViewName: String, val url: String): GiftRegistryLandingRoute()
}
