/*
 * Maps each ProductListingRoute onto the matching coordinator call, and forwards back navigation
 * straight to the coordinator's goBack.
 */
package app.mad.libs.mageclient.screens.product.listing

import app.mad.libs.mageclient.framework.navigation.StackRouter
import javax.inject.Inject

class ProductListingRouter @Inject constructor()
    : StackRouter<ProductListingRoute> {

    /**
     * Injected after construction, so calling goBack or goTo before injection throws an
     * uninitialized lateinit error.
     */
    @Inject protected lateinit var coordinator: ProductListingCoordinator

    override fun goBack() =
        coordinator.goBack()

    override fun goTo(route: ProductListingRoute) {
        // One branch per route case. ShowHelp passes its title as the web view name.
        when (route) {
            is ProductListingRoute.ShowProduct -> coordinator.showProduct(route.productDetailParameter)
            is ProductListingRoute.ShowCategory -> coordinator.showCategory(route.productListingParameter)
            is ProductListingRoute.ShowSearch -> coordinator.showSearch()
            is ProductListingRoute.ShowVisualSearch -> coordinator.showVisualSearch()
            is ProductListingRoute.ShowHelp -> coordinator.gotoWebView(route.title, route.url)

        }
    }
}
