/*
 * Navigation helper for the find-registry flow: it pushes a guest registry-details screen onto the
 * app's base router, and FindGiftRegistryRouter calls it to carry out its routes.
 */
package app.mad.libs.mageclient.screens.account.giftregistrylanding.findgiftregistry

import app.mad.libs.mageclient.framework.navigation.StackCoordinator
import app.mad.libs.mageclient.framework.ui.RouterService
import app.mad.libs.mageclient.screens.account.giftregistrylanding.registrydetails.RegistryDetailsParameter
import app.mad.libs.mageclient.screens.account.giftregistrylanding.registrydetails.RegistryDetailsViewController
import javax.inject.Inject

class FindGiftRegistryCoordinator @Inject constructor() : StackCoordinator() {

    /**
     * Filled by injection; reading it before injection throws because it is lateinit.
     */
    @Inject
    override lateinit var routerService: RouterService

    fun gotoRegistryDetailsGuest(param: RegistryDetailsParameter) {
        // If baseRouter() returns null, the safe call skips navigation without any error.
        routerService.baseRouter()?.routeTo(RegistryDetailsViewController(param))
    }
}
