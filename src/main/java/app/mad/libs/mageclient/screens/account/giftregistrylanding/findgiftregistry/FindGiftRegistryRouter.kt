/*
 * Converts FindGiftRegistryRoute values into calls on FindGiftRegistryCoordinator, which performs
 * the actual screen navigation and back navigation.
 */
package app.mad.libs.mageclient.screens.account.giftregistrylanding.findgiftregistry

import app.mad.libs.mageclient.framework.navigation.StackRouter
import javax.inject.Inject

class FindGiftRegistryRouter @Inject constructor(): StackRouter<FindGiftRegistryRoute> {

    @Inject
    protected lateinit var coordinator: FindGiftRegistryCoordinator

    override fun goBack() = coordinator.goBack()

    override fun goTo(route: FindGiftRegistryRoute) {
        // Each route subclass maps to exactly one coordinator call, passing its parameter through
        // unchanged.
        when (route) {
            is FindGiftRegistryRoute.RegistryDetailsGuestRoute -> coordinator.gotoRegistryDetailsGuest(route.parameter)
        }
    }
}
