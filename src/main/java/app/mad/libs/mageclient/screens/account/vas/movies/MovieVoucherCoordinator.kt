/*
 * Sends the movie voucher flow to the payment screen, passing the VasParam on unchanged. It uses
 * the router that the injected router service reports as active.
 */
package app.mad.libs.mageclient.screens.account.vas.movies

import app.mad.libs.mageclient.framework.navigation.StackCoordinator
import app.mad.libs.mageclient.framework.ui.RouterService
import app.mad.libs.mageclient.screens.account.vas.VasParam
import app.mad.libs.mageclient.screens.account.vas.payment.VASPaymentViewController

import javax.inject.Inject

class MovieVoucherCoordinator @Inject constructor() : StackCoordinator() {

    @Inject
    override lateinit var routerService: RouterService

    fun goToPayAccount(vasParam: VasParam) {
        // If no router is active, the call returns without navigating.
        routerService.activeRouter()?.let { router ->
            router.routeTo(VASPaymentViewController(vasParam))
        }
    }

}
