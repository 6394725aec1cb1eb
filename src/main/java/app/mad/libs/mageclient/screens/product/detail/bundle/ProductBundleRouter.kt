/*
 * Turns bundle routes into coordinator calls. The one route, AddBundleToBagRoute, and goBack both
 * end in the coordinator's goBack.
 */
package app.mad.libs.mageclient.screens.product.detail.bundle

import app.mad.libs.mageclient.framework.navigation.StackRouter
import javax.inject.Inject

class ProductBundleRouter @Inject constructor() : StackRouter<ProductBundleRoute> {

    @Inject
    protected lateinit var coordinator: ProductBundleCoordinator

    /**
     * The when has a branch for every ProductBundleRoute subtype, so adding a route needs a new
     * branch here.
     */
    override fun goTo(route: ProductBundleRoute) {
        when (route) {
            is ProductBundleRoute.AddBundleToBagRoute -> coordinator.goBack()
        }
    }

    override fun goBack() {
        coordinator.goBack()
    }
}
