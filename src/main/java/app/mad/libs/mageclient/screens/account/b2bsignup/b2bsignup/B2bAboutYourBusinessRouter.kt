/*
 * Turns about-your-business routes into coordinator calls and wraps the route's company data in a
 * B2BFormParam before the card delivery screen opens.
 */
package app.mad.libs.mageclient.screens.account.b2bsignup.b2bsignup

import app.mad.libs.mageclient.framework.navigation.StackRouter

import javax.inject.Inject

class B2bAboutYourBusinessRouter @Inject constructor() : StackRouter<B2bAboutYourBusinessRoute> {

    @Inject protected lateinit var coordinator: B2bAboutYourBusinessCoordinator

    override fun goBack() {
        coordinator.goBack()
    }

    override fun goTo(route: B2bAboutYourBusinessRoute) {
        // Only CardDeliveryRoute has a branch, so any other route would make no navigation call.
        if (route is B2bAboutYourBusinessRoute.CardDeliveryRoute)
            coordinator.goToCardDelivery(B2BFormParam(route.data))
    }
}
