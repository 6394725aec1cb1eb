/*
 * Turns add-address routes into coordinator calls: goBack and the AddressAdded route both call the
 * injected coordinator's goBack, so the coordinator must be injected before any route is used.
 */
package app.mad.libs.mageclient.screens.account.profile.addressbook.addaddress

import app.mad.libs.mageclient.framework.navigation.StackRouter

import javax.inject.Inject

class AddAddressRouter @Inject constructor() : StackRouter<AddAddressRoute> {
    @Inject
    protected lateinit var coordinator: AddAddressCoordinator
    override fun goBack() {
        coordinator.goBack()
    }

    override fun goTo(route: AddAddressRoute) {
        when (route) {
            AddAddressRoute.AddressAdded -> coordinator.goBack()
        }
    }
}
