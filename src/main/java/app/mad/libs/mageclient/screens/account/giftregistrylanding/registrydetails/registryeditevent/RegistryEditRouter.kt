/*
 * Maps each RegistryEditRoute onto the field-injected RegistryEditCoordinator, which must be
 * injected before goBack or goTo runs; GoToAddresses forwards its parameter, and the when covers
 * both sealed cases.
 */
package app.mad.libs.mageclient.screens.account.giftregistrylanding.registrydetails.registryeditevent

import app.mad.libs.mageclient.framework.navigation.StackRouter

import javax.inject.Inject

class RegistryEditRouter @Inject constructor(): StackRouter<RegistryEditRoute> {
    @Inject
    protected lateinit var coordinator: RegistryEditCoordinator
    override fun goBack() {
        coordinator.goBack()
    }

    override fun goTo(route: RegistryEditRoute) {
        when (route) {
            is RegistryEditRoute.GoToAddresses -> coordinator.gotoAddresses(route.parameter)
            is RegistryEditRoute.GoBackToMyRegistries -> coordinator.goBackToMyRegistries()
        }
    }
}
