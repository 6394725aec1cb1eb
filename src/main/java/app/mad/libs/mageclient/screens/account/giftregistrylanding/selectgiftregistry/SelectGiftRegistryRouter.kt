/*
 * Forwards back navigation and each selection route to the injected coordinator, which performs
 * the actual screen transitions.
 */
package app.mad.libs.mageclient.screens.account.giftregistrylanding.selectgiftregistry

import app.mad.libs.mageclient.framework.navigation.StackRouter

import javax.inject.Inject

class SelectGiftRegistryRouter @Inject constructor(): StackRouter<SelectGiftRegistryRoute> {
    @Inject
    protected lateinit var coordinator: SelectGiftRegistryCoordinator

    override fun goBack() {
        coordinator.goBack()
    }

    override fun goTo(route: SelectGiftRegistryRoute) {
        // Each route maps to exactly one coordinator method; the routes are singleton objects, so
        // the is-checks match by type.
        when (route) {
            is SelectGiftRegistryRoute.ApparelRoute -> coordinator.goToApparelRegistryLanding()
            is SelectGiftRegistryRoute.HomeRoute -> coordinator.goToHomeRegistryLanding()
        }
    }
}
