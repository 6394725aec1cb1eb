/*
 * Turns typed routes into coordinator calls. goTo unpacks a route's fields into the coordinator's
 * navigation method, and goBack passes straight through. The coordinator is field-injected.
 */
package app.mad.libs.mageclient.screens.account.giftregistrylanding.creategiftregistry

import app.mad.libs.mageclient.framework.navigation.StackRouter
import javax.inject.Inject

class CreateGiftRegistryRouter @Inject constructor(): StackRouter<CreateGiftRegistryRoute> {
    @Inject
    protected lateinit var coordinator: CreateGiftRegistryCoordinator

    override fun goBack() {
        coordinator.goBack()
    }

    override fun goTo(route: CreateGiftRegistryRoute) {
        // Fields are passed in the coordinator's parameter order. All four are Strings, so
        // swapping two would still compile.
        when(route) {
            is CreateGiftRegistryRoute.CreateRegistryAddress -> coordinator.goToCreatedRegistryDetails(
                    route.registryType,
                    route.registryName,
                    route.registryDate,
                    route.registryMessage
                )
        }
    }
}
