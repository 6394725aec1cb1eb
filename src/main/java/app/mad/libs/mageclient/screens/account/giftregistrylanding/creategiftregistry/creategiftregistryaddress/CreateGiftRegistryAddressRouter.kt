/*
 * Turns each route of the address step into a call on the injected coordinator. goTo picks the
 * coordinator method from the route's type and passes on the route's payload, and goBack hands off
 * to the coordinator's own goBack.
 */
package app.mad.libs.mageclient.screens.account.giftregistrylanding.creategiftregistry.creategiftregistryaddress

import app.mad.libs.mageclient.framework.navigation.StackRouter

import javax.inject.Inject

class CreateGiftRegistryAddressRouter @Inject constructor() : StackRouter<CreateGiftRegistryAddressRoute> {

    //region Dependencies
    @Inject
    protected lateinit var coordinator: CreateGiftRegistryAddressCoordinator
    //endregion

    override fun goTo(route: CreateGiftRegistryAddressRoute) {
        // This covers all three route subclasses, so each route reaches exactly one coordinator
        // method.
        when (route) {
            is CreateGiftRegistryAddressRoute.CreatedRegistryDetails -> coordinator.goToCreatedRegistryDetails(route.parameter)
            is CreateGiftRegistryAddressRoute.AddAddressRoute -> coordinator.routeToAddAddress()
            is CreateGiftRegistryAddressRoute.TermsAndConditionsRoute -> coordinator.routeToTermsAndConditions(route.url)
        }
    }

    override fun goBack() {
        coordinator.goBack()
    }
}
