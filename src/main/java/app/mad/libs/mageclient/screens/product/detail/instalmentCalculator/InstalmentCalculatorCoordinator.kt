/*
 * A stack coordinator for the instalment calculator. Its router service is field-injected after
 * construction, so it stays unset until injection runs.
 */
package app.mad.libs.mageclient.screens.product.detail.instalmentCalculator

import app.mad.libs.mageclient.framework.navigation.StackCoordinator
import app.mad.libs.mageclient.framework.ui.RouterService

import javax.inject.Inject

class InstalmentCalculatorCoordinator
@Inject
constructor() : StackCoordinator() {

    @Inject
    override lateinit var routerService: RouterService
}
