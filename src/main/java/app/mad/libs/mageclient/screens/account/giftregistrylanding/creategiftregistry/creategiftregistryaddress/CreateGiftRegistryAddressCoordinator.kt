/*
 * Carries out the navigation of the gift registry address step. Each method asks the injected
 * router service for its base router and pushes or pops screens on it, and the router below calls
 * these methods for each route. Every call goes through a nullable base router, so when none is
 * returned that step is silently skipped.
 */
package app.mad.libs.mageclient.screens.account.giftregistrylanding.creategiftregistry.creategiftregistryaddress

import app.mad.libs.mageclient.framework.navigation.StackCoordinator
import app.mad.libs.mageclient.framework.ui.RouterService
import app.mad.libs.mageclient.screens.account.giftregistrylanding.creategiftregistry.CreateGiftRegistryViewController
import app.mad.libs.mageclient.screens.account.giftregistrylanding.registrydetails.RegistryDetailsParameter
import app.mad.libs.mageclient.screens.account.giftregistrylanding.registrydetails.RegistryDetailsViewController
import app.mad.libs.mageclient.screens.account.profile.addressbook.addaddress.AddAddressViewController
import app.mad.libs.mageclient.screens.webview.WebViewParam
import app.mad.libs.mageclient.screens.webview.WebViewViewController

import javax.inject.Inject

class CreateGiftRegistryAddressCoordinator @Inject constructor() : StackCoordinator() {

    @Inject
    override lateinit var routerService: RouterService

    /**
     * Pushes the details screen first, then pops the create registry screen and this address
     * screen using new instances. The base router is fetched again for each of the three calls.
     */
    fun goToCreatedRegistryDetails(param: RegistryDetailsParameter) {
        routerService.baseRouter()?.routeTo(RegistryDetailsViewController(param))
        routerService.baseRouter()?.pop(CreateGiftRegistryViewController())
        routerService.baseRouter()?.pop(CreateGiftRegistryAddressViewController())
    }

    fun routeToAddAddress() {
        routerService.baseRouter()?.routeTo(AddAddressViewController())
    }

    fun routeToTermsAndConditions(url: String) {
        // The page title is fixed text and only the url varies.
        routerService.baseRouter()?.routeTo(WebViewViewController(
            WebViewParam(url, "Term's & Conditions")
        ))
    }
}
