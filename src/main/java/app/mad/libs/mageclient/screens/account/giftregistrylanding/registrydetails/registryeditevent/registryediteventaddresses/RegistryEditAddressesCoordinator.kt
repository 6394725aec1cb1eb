/*
 * Performs navigation for the registry addresses step: gotoAddAddress pushes a new
 * AddAddressViewController onto the base router taken from the injected RouterService.
 */
package app.mad.libs.mageclient.screens.account.giftregistrylanding.registrydetails.registryeditevent.registryediteventaddresses

import app.mad.libs.mageclient.framework.navigation.StackCoordinator
import app.mad.libs.mageclient.framework.ui.RouterService
import app.mad.libs.mageclient.screens.account.profile.addressbook.addaddress.AddAddressViewController

import javax.inject.Inject

class RegistryEditAddressesCoordinator @Inject constructor() : StackCoordinator() {
    @Inject
    override lateinit var routerService: RouterService

    fun gotoAddAddress() {
        // Because of the safe call, nothing happens when there is no base router.
        routerService.baseRouter()?.routeTo(AddAddressViewController())
    }
}
