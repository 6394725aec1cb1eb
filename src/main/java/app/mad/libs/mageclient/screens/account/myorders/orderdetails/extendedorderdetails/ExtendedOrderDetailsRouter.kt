package app.mad.libs.mageclient.screens.account.myorders.orderdetails.extendedorderdetails

import app.mad.libs.mageclient.framework.navigation.StackRouter

import javax.inject.Inject

class ExtendedOrderDetailsRouter @Inject constructor() :
    StackRouter<ExtendedOrderDetailsRoute> {

    /**
     * Filled by field injection; reading it before injection throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    protected lateinit var coordinator: ExtendedOrderDetailsCoordinator

    // Required to handle back navigation
    override fun goBack() {
        coordinator.goBack()
    }

    // The demo route has no navigation target yet
    override fun goTo(route: ExtendedOrderDetailsRoute) {
        // Returning Unit leaves the current screen unchanged when DemoRoute is requested.
        when (route) {
            is ExtendedOrderDetailsRoute.DemoRoute -> Unit
        }
    }
}
