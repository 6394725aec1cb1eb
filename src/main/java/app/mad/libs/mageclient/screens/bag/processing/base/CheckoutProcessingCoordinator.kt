/*
 * Concrete coordinator whose router service is supplied by injection for the base navigation
 * methods.
 */
package app.mad.libs.mageclient.screens.bag.processing.base

import app.mad.libs.mageclient.framework.ui.RouterService
import javax.inject.Inject

class CheckoutProcessingCoordinator @Inject constructor(
) : BaseCheckoutProcessingCoordinator() {

    @Inject
    override lateinit var routerService: RouterService
}
