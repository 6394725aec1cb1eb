/*
 * Dispatches cardholder routes to the coordinator and unpacks the web view route's URL and label
 * into separate arguments.
 */
package app.mad.libs.mageclient.screens.account.b2bsignup.b2bsignup.b2bcardholder

import app.mad.libs.mageclient.framework.navigation.StackRouter

import javax.inject.Inject

class B2bCardHolderRouter @Inject constructor() : StackRouter<B2bCardHolderRoute> {

    @Inject protected lateinit var coordinator: B2bCardHolderCoordinator

    override fun goBack() {
        coordinator.goBack()
    }

    /**
     * ResetToProfileRoute is an object, so its is-check matches its single instance, and routes
     * that match neither branch are ignored.
     */
    override fun goTo(route: B2bCardHolderRoute) {
        if (route is B2bCardHolderRoute.ResetToProfileRoute)
            coordinator.resetToProfile()
        else if (route is B2bCardHolderRoute.WebViewRoute)
            coordinator.routeToWebView(route.url, route.label)
    }
}
