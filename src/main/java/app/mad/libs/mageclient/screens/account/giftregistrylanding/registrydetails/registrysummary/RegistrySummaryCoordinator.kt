/*
 * Handles navigation for the registry summary screen. Its demo route pops the app's base router
 * back to its root screen, and does nothing when the router service returns no base router.
 */
package app.mad.libs.mageclient.screens.account.giftregistrylanding.registrydetails.registrysummary

import app.mad.libs.mageclient.framework.navigation.StackCoordinator
import app.mad.libs.mageclient.framework.ui.RouterService
import app.mad.libs.mageclient.screens.account.giftregistrylanding.registrydetails.RegistryDetailsParameter
import javax.inject.Inject

class RegistrySummaryCoordinator @Inject constructor() : StackCoordinator() {

    @Inject
    override lateinit var routerService: RouterService

    fun gotoDemo(parameter: RegistryDetailsParameter){
        val router = routerService.baseRouter()
        router?.popToRoot()
    }

}
