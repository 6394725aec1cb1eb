/*
 * Routes the registry addresses step through the field-injected RegistryEditAddressesCoordinator:
 * back calls its goBack, and AddAddressRoute, the only route, opens the add-address screen through
 * gotoAddAddress.
 */
package app.mad.libs.mageclient.screens.account.giftregistrylanding.registrydetails.registryeditevent.registryediteventaddresses

import app.mad.libs.mageclient.framework.navigation.StackRouter

import javax.inject.Inject

class RegistryEditAddressesRouter @Inject constructor(): StackRouter<RegistryEditAddressesRoute> {
    @Inject
    protected lateinit var coordinator: RegistryEditAddressesCoordinator
    override fun goBack() {
        coordinator.goBack()
    }

    override fun goTo(route: RegistryEditAddressesRoute) {
        when (route) {
            is RegistryEditAddressesRoute.AddAddressRoute -> coordinator.gotoAddAddress()
        }
    }
}
