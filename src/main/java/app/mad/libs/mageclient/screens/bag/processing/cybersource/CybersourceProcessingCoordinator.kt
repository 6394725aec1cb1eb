/*
 * Gives the shared checkout-processing coordinator base its RouterService by field injection,
 * since the base declares that property for subclasses to supply.
 */
package app.mad.libs.mageclient.screens.bag.processing.cybersource

import app.mad.libs.mageclient.framework.ui.RouterService
import app.mad.libs.mageclient.screens.bag.processing.base.BaseCheckoutProcessingCoordinator

import javax.inject.Inject

class CybersourceProcessingCoordinator @Inject constructor() : BaseCheckoutProcessingCoordinator() {
    @Inject
    override lateinit var routerService: RouterService
}
