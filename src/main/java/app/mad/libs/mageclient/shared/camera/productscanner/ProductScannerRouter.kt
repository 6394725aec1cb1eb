/*
 * Passes a ShowProduct route's parameter and division on to the injected coordinator and forwards
 * goBack to it, so neither method works until injection has set the coordinator.
 */
package app.mad.libs.mageclient.shared.camera.productscanner

import app.mad.libs.mageclient.framework.navigation.StackRouter
import javax.inject.Inject

class ProductScannerRouter @Inject constructor() : StackRouter<ProductScannerRoute> {

    @Inject
    protected lateinit var coordinator: ProductScannerCoordinator

    override fun goTo(route: ProductScannerRoute) {
        when (route) {
            is ProductScannerRoute.ShowProduct -> {
                coordinator.showProduct(route.productDetailParameter, route.division)
            }
        }
    }

    override fun goBack() {
        coordinator.goBack()
    }
}
