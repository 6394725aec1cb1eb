/*
 * Turns route requests into coordinator calls.
 */
package app.mad.libs.mageclient.screens.visualsearch.results

import app.mad.libs.mageclient.framework.navigation.StackRouter

import javax.inject.Inject

class VisualSearchResultsRouter @Inject constructor(): StackRouter<VisualSearchResultsRoute> {

    @Inject
    protected lateinit var coordinator: VisualSearchResultsCoordinator

    /**
     * Back resets the stack to the camera instead of popping this screen.
     */
    override fun goBack() {
        coordinator.goBackToCamera()
    }

    /**
     * A new VisualSearchResultsRoute subclass needs its own branch here.
     */
    override fun goTo(route: VisualSearchResultsRoute) {
        when (route) {
            is VisualSearchResultsRoute.ShowProduct -> coordinator.showProduct(route.productDetailParameter)
        }
    }
}
