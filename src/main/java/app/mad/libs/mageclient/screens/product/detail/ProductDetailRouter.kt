/*
 * Turns each product detail route into a call on the injected coordinator, which performs the
 * actual navigation. The coordinator is injected into a field after construction, so goBack or
 * goTo called before injection finishes throws UninitializedPropertyAccessException from the
 * lateinit access.
 */
package app.mad.libs.mageclient.screens.product.detail

import app.mad.libs.mageclient.framework.navigation.StackRouter
import javax.inject.Inject

class ProductDetailRouter @Inject constructor() : StackRouter<ProductDetailRoute> {

    @Inject
    protected lateinit var coordinator: ProductDetailCoordinator

    override fun goBack() {
        coordinator.goBack()
    }

    override fun goTo(route: ProductDetailRoute) {
        // Each branch unpacks the route's fields into coordinator arguments. WebViewRoute and
        // HelpSelected both reach goToWebView, and only HelpSelected also passes a title.
        when (route) {
            is ProductDetailRoute.RelatedItem -> coordinator.goToItem(route.productDetailParameter)
            is ProductDetailRoute.Bag -> coordinator.goToBag()
            is ProductDetailRoute.Description -> coordinator.goToDescription(route.title, route.html, route.template)
            is ProductDetailRoute.InfoTab -> coordinator.goToInfoTab(route.title, route.html, route.template)
            is ProductDetailRoute.SignInToFetchAccount -> coordinator.routeToSignInToProvideLogin()
            is ProductDetailRoute.SizeChart -> coordinator.goToSizeChart(route.contentBlockId)
            is ProductDetailRoute.InstalmentCalculatorRoute -> coordinator.goToInstalmentCalculator(route.infoParam)
            is ProductDetailRoute.AddBundleToBagRoute -> coordinator.goToAddBundleToBag()
            is ProductDetailRoute.WebViewRoute -> coordinator.goToWebView(route.url)
            is ProductDetailRoute.HelpSelected -> coordinator.goToWebView(route.url, route.title)
            is ProductDetailRoute.ShowSearch -> coordinator.showSearch()
        }
    }
}
