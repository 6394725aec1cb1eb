/*
 * Opens the address step of gift registry creation. The coordinator packs the four registry
 * strings into one parameter and pushes the address screen through the base router. The router
 * service is field-injected, so it must be set before any navigation call.
 */
package app.mad.libs.mageclient.screens.account.giftregistrylanding.creategiftregistry

import app.mad.libs.mageclient.framework.mvvm.ViewControllerStringListParameter
import app.mad.libs.mageclient.framework.navigation.StackCoordinator
import app.mad.libs.mageclient.framework.ui.RouterService
import app.mad.libs.mageclient.screens.account.giftregistrylanding.creategiftregistry.creategiftregistryaddress.CreateGiftRegistryAddressViewController
import javax.inject.Inject

class CreateGiftRegistryCoordinator @Inject constructor(): StackCoordinator() {
    @Inject
    override lateinit var routerService: RouterService

    fun goToCreatedRegistryDetails(registryType: String, registryName: String, registryDate: String, registryMessage: String) {
        // The list keeps argument order, and each value is paired with a fixed literal key.
        val parameter = ViewControllerStringListParameter(listOf(
                "registryType" to registryType,
                "registryName" to registryName,
                "registryDate" to registryDate,
                "registryMessage" to registryMessage))
        // If baseRouter() returns null, the safe call skips routing and no screen opens.
        routerService.baseRouter()?.routeTo(CreateGiftRegistryAddressViewController(parameter))
    }
}
