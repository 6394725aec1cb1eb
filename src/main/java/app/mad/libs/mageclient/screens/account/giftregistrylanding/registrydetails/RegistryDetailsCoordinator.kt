/*
 * Turns registry-details navigation requests into screen pushes. Each method builds the target
 * view controller and hands it to a router taken from the injected RouterService. Edit-event and
 * cart go through the base router, while product detail and summary go through the active router.
 * A null router makes the call do nothing.
 */
package app.mad.libs.mageclient.screens.account.giftregistrylanding.registrydetails

import app.mad.libs.mageclient.framework.navigation.StackCoordinator
import app.mad.libs.mageclient.framework.ui.RouterService
import app.mad.libs.mageclient.screens.account.giftregistrylanding.registrydetails.registryeditevent.RegistryEditEventViewController
import app.mad.libs.mageclient.screens.account.giftregistrylanding.registrydetails.registrysummary.RegistrySummaryViewController
import app.mad.libs.mageclient.screens.bag.detail.BagDetailViewController
import app.mad.libs.mageclient.screens.product.detail.ProductDetailParameter
import app.mad.libs.mageclient.screens.product.detail.ProductDetailViewController
import javax.inject.Inject

class RegistryDetailsCoordinator @Inject constructor() : StackCoordinator() {
    /**
     * Set by field injection after construction, so it must be populated before any goto method
     * runs or access throws.
     */
    @Inject
    override lateinit var routerService: RouterService

    fun gotoEditEvent(param: RegistryDetailsParameter) {
        val router = routerService.baseRouter()
        router?.routeTo(RegistryEditEventViewController(param))
    }

    fun gotoProductDetail(param: ProductDetailParameter) {
        val router = routerService.activeRouter()
        router?.routeTo(ProductDetailViewController(param))
    }

    fun goToSummary(param: RegistryDetailsParameter) {
        val router = routerService.activeRouter()
        router?.routeTo(RegistrySummaryViewController(param))
    }

    fun goToCart() {
        val router = routerService.baseRouter()
        router?.routeTo(BagDetailViewController())
    }
}
