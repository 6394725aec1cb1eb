/*
 * Turns each AddressBookRoute into the matching coordinator call and hands back navigation to the
 * coordinator. The coordinator must be injected before goTo or goBack runs.
 */
package app.mad.libs.mageclient.screens.account.profile.addressbook

import app.mad.libs.mageclient.framework.navigation.StackRouter
import javax.inject.Inject

internal class AddressBookRouter @Inject constructor()
    : StackRouter<AddressBookRoute> {

    @Inject
    protected lateinit var coordinator: AddressBookCoordinator

    override fun goBack() {
        coordinator.goBack()
    }

    override fun goTo(route: AddressBookRoute) {
        when (route) {
            is AddressBookRoute.EditAddressRoute -> coordinator.routeToEditAddress(route.addressId)
            is AddressBookRoute.AddAddressRoute -> coordinator.routeToAddAddress(route.isFirstAddress)
        }
    }
}
