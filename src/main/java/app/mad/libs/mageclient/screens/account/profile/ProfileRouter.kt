/*
 * Gives callers a typed goTo/goBack interface over ProfileRoute values and passes each request to
 * ProfileCoordinator, which does the actual screen push or pop.
 */
package app.mad.libs.mageclient.screens.account.profile

import app.mad.libs.mageclient.framework.navigation.StackRouter

import javax.inject.Inject

class ProfileRouter @Inject constructor(): StackRouter<ProfileRoute> {

    @Inject
    protected lateinit var coordinator: ProfileCoordinator

    override fun goBack() {
        coordinator.goBack()
    }

    override fun goTo(route: ProfileRoute) {
        // Each route object maps to exactly one coordinator method. A new ProfileRoute subtype
        // needs its own branch here before goTo can route it.
        when (route) {
            is ProfileRoute.UserDetailsRoute -> coordinator.routeToUserDetails()
            is ProfileRoute.AddressBook -> coordinator.routeToAddressBook()
            is ProfileRoute.ChangePassword -> coordinator.routeToChangePassword()
            is ProfileRoute.PaymentOptions -> coordinator.routeToPaymentOptions()
        }
    }
}
