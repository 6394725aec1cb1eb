/*
 * Opens the screens reachable from the card delivery step through the base router: the cardholder
 * screen, which gets the signup form parameter, and the add-address screen, which takes no data.
 */
package app.mad.libs.mageclient.screens.account.b2bsignup.b2bsignup.b2bcarddelivery

import app.mad.libs.mageclient.framework.navigation.StackCoordinator
import app.mad.libs.mageclient.framework.ui.RouterService
import app.mad.libs.mageclient.screens.account.b2bsignup.b2bsignup.B2BFormParam
import app.mad.libs.mageclient.screens.account.b2bsignup.b2bsignup.b2bcardholder.B2bCardHolderViewController
import app.mad.libs.mageclient.screens.account.profile.addressbook.addaddress.AddAddressViewController

import javax.inject.Inject

class B2bCardDeliveryCoordinator @Inject constructor() : StackCoordinator() {

    @Inject override lateinit var routerService: RouterService

    fun goToCardHolderView(param: B2BFormParam) {
        // The B2BFormParam received here is handed on as is, so the cardholder step gets the form
        // built in earlier steps.
        routerService.baseRouter()?.routeTo(B2bCardHolderViewController(param))
    }

    fun routeToAddAddress() {
        // A new AddAddressViewController is built on each call, with nothing from the signup form
        // passed to it.
        routerService.baseRouter()?.routeTo(AddAddressViewController())
    }
}
