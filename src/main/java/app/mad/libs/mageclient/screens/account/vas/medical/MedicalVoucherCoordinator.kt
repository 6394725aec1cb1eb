/*
 * Pushes the voucher payment screen, built from the given VasParam, onto whichever router the
 * injected router service reports as active.
 */
package app.mad.libs.mageclient.screens.account.vas.medical

import app.mad.libs.mageclient.framework.navigation.StackCoordinator
import app.mad.libs.mageclient.framework.ui.RouterService
import app.mad.libs.mageclient.screens.account.vas.VasParam
import app.mad.libs.mageclient.screens.account.vas.payment.VASPaymentViewController

import javax.inject.Inject

class MedicalVoucherCoordinator @Inject constructor() : StackCoordinator() {

    @Inject
    override lateinit var routerService: RouterService

    fun goToPayAccount(vasParam: VasParam) {
        // The safe call skips navigation when activeRouter() returns null.
        routerService.activeRouter()?.routeTo(VASPaymentViewController(vasParam))
    }
}
