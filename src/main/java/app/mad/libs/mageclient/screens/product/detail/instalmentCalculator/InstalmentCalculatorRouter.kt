/*
 * Turns calculator routes into coordinator calls. ApplyNow opens a web view with the route's URL
 * and title, and going back is handed to the coordinator.
 */
package app.mad.libs.mageclient.screens.product.detail.instalmentCalculator

import app.mad.libs.mageclient.framework.navigation.StackRouter

import javax.inject.Inject

class InstalmentCalculatorRouter
@Inject
constructor() : StackRouter<InstalmentCalculatorRoute> {

    // Field-injected, so goTo and goBack throw if they are called before injection sets it.
    @Inject
    protected lateinit var coordinator: InstalmentCalculatorCoordinator

    override fun goTo(route: InstalmentCalculatorRoute) {
        when (route) {
            is InstalmentCalculatorRoute.ApplyNow -> coordinator.goToWebView(route.url, route.title)
        }
    }

    override fun goBack() {
        coordinator.goBack()
    }
}
