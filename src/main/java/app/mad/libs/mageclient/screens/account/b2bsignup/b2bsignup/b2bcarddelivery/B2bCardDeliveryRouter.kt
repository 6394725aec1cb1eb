/*
 * Maps card delivery routes onto coordinator calls, and passes goBack straight to the
 * coordinator's inherited back navigation.
 */
package app.mad.libs.mageclient.screens.account.b2bsignup.b2bsignup.b2bcarddelivery

import app.mad.libs.mageclient.framework.navigation.StackRouter

import javax.inject.Inject

class B2bCardDeliveryRouter @Inject constructor() : StackRouter<B2bCardDeliveryRoute> {

    @Inject protected lateinit var coordinator: B2bCardDeliveryCoordinator

    override fun goBack() {
        coordinator.goBack()
    }

    /**
     * The is-checks run in order, and a route that matches neither branch makes no navigation
     * call.
     */
    override fun goTo(route: B2bCardDeliveryRoute) {
        if (route is B2bCardDeliveryRoute.CardHolderRoute)
            coordinator.goToCardHolderView(route.param)
        else if (route is B2bCardDeliveryRoute.AddAddressRoute)
            coordinator.routeToAddAddress()
    }
}
