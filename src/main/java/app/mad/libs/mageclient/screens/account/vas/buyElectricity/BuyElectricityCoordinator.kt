/*
 * Pushes the payment screen, built from the given VasParam, onto the active router when the
 * electricity screen asks to pay.
 */
package app.mad.libs.mageclient.screens.account.vas.buyElectricity

import app.mad.libs.mageclient.framework.navigation.StackCoordinator
import app.mad.libs.mageclient.framework.ui.RouterService
import app.mad.libs.mageclient.screens.account.vas.VasParam
import app.mad.libs.mageclient.screens.account.vas.payment.VASPaymentViewController

import javax.inject.Inject

class BuyElectricityCoordinator @Inject constructor() : StackCoordinator() {

    @Inject
    override lateinit var routerService: RouterService

    fun goToPayAccount(param: VasParam) {
        // A null active router means no navigation happens and no error is raised.
        routerService.activeRouter()?.routeTo(VASPaymentViewController(param))
    }
}
