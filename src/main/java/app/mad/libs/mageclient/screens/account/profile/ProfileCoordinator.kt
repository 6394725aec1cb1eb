/*
 * Turns profile menu choices into screen pushes. Each route method builds a new view controller
 * for one profile sub-screen and hands it to the base router from the injected RouterService.
 * ProfileRouter calls these methods.
 */
package app.mad.libs.mageclient.screens.account.profile

import app.mad.libs.mageclient.framework.navigation.StackCoordinator
import app.mad.libs.mageclient.framework.ui.RouterService
import app.mad.libs.mageclient.screens.account.profile.addressbook.AddressBookViewController
import app.mad.libs.mageclient.screens.account.profile.changepassword.ChangePasswordViewController
import app.mad.libs.mageclient.screens.account.profile.paymentoptions.PaymentOptionsViewController
import app.mad.libs.mageclient.screens.account.profile.userdetails.UserDetailsViewController

import javax.inject.Inject

class ProfileCoordinator @Inject constructor(): StackCoordinator() {

    /**
     * Field injection sets this after construction. It must be set before any route method runs,
     * or the lateinit access throws.
     */
    @Inject
    override lateinit var routerService: RouterService

    fun routeToUserDetails() {
        // baseRouter() can return null, and the safe call then skips the navigation without an
        // error. The other three methods follow the same pattern.
        routerService.baseRouter()?.routeTo(UserDetailsViewController())
    }

    fun routeToAddressBook() {
        routerService.baseRouter()?.routeTo(AddressBookViewController())
    }

    fun routeToChangePassword() {
        routerService.baseRouter()?.routeTo(ChangePasswordViewController())
    }

    fun routeToPaymentOptions() {
        routerService.baseRouter()?.routeTo(PaymentOptionsViewController())
    }
}
