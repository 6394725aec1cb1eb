/*
 * Turns shop-screen navigation requests into controllers pushed onto the app's Conductor routers,
 * looked up through the injected RouterService. Each method builds a parameter object, wraps it in
 * a view controller and hands it to a router. If the router lookup returns null, the request is
 * dropped with no error. Most targets use the active router, but visual search uses the base
 * router.
 */
package app.mad.libs.mageclient.screens.shop

import app.mad.libs.domain.entities.division.Division
import app.mad.libs.mageclient.framework.navigation.StackCoordinator
import app.mad.libs.mageclient.framework.ui.RouterService
import app.mad.libs.mageclient.framework.ui.image.DrawableRefImage
import app.mad.libs.mageclient.framework.ui.image.UriImage
import app.mad.libs.mageclient.framework.ui.toViewBindingTransaction
import app.mad.libs.mageclient.screens.category.listing.CategoryListingParam
import app.mad.libs.mageclient.screens.category.listing.CategoryListingViewController
import app.mad.libs.mageclient.screens.product.listing.ProductListingParameter
import app.mad.libs.mageclient.screens.product.listing.ProductListingViewController
import app.mad.libs.mageclient.screens.product.search.root.ProductSearchRootViewController
import app.mad.libs.mageclient.screens.webview.WebViewParam
import app.mad.libs.mageclient.screens.webview.WebViewViewController
import app.mad.libs.mageclient.shared.camera.AppCameraViewController
import app.mad.libs.mageclient.shared.feed.widgets.BannerWidget
import com.bluelinelabs.conductor.RouterTransaction
import com.bluelinelabs.conductor.changehandler.FadeChangeHandler
import javax.inject.Inject

class ShopRootCoordinator @Inject constructor() : StackCoordinator() {

  /**
   * Must be injected before any routing method runs, since every method reads it first.
   */
  @Inject
  lateinit override var routerService: RouterService

  fun routeToCategory(
    division: Division,
    categoryId: String,
    categoryName: String,
    parentCategoryId: String?
  ) {
    // The parent id may be null and is passed through unchanged.
    val param = ProductListingParameter(
      categoryName = categoryName,
      categoryId = categoryId,
      parentCategoryId = parentCategoryId
    )
    val controller = ProductListingViewController(param)
    routerService.activeRouter()?.run {
      routeTo(controller.withDivision(division))
    }
  }

  fun routeToVisualSearch() {
    // Uses the base router rather than the active one, unlike every other route here.
    routerService.baseRouter()?.run {
      val controller = AppCameraViewController.VisualSearch()
      routeTo(controller)
    }
  }

  fun routeToCategoryListing(
    division: Division,
    categoryId: String,
    categoryName: String,
    content: BannerWidget.BannerConfig?
  ) {
    // The banner image's type picks where it goes: a UriImage fills topImage and a
    // DrawableRefImage fills topImageRef. A null banner or any other image type gives a listing
    // with no top image and no height or width.
    val param = when (val image = content?.image) {
      is UriImage -> CategoryListingParam(
        categoryId = categoryId,
        title = categoryName,
        topImage = image.uri,
        topImageRef = null,
        imageHeight = content.height,
        imageWidth = content.width
      )
      is DrawableRefImage -> CategoryListingParam(
        categoryId = categoryId,
        title = categoryName,
        topImage = null,
        topImageRef = image.ref,
        imageHeight = content.height,
        imageWidth = content.width
      )
      else -> CategoryListingParam(
        categoryId = categoryId,
        title = categoryName,
        topImage = null,
        topImageRef = null
      )
    }
    routerService.activeRouter()?.run {
      val controller = CategoryListingViewController(param).withDivision(division)
      routeTo(controller)
    }
  }

  fun routeToSearch() {
    // Built as a raw transaction with fade push and pop handlers, so it is pushed with
    // pushController instead of routeTo.
    val transaction = RouterTransaction.with(ProductSearchRootViewController())
      .popChangeHandler(FadeChangeHandler())
      .pushChangeHandler(FadeChangeHandler())
      .toViewBindingTransaction()
    routerService.activeRouter()?.pushController(transaction)
  }

  fun gotoWebView(webViewName: String, url: String) {
    routerService.activeRouter()?.run {
      // The help title becomes the web view's label.
      val param = WebViewParam(url = url, label = webViewName)
      val controller = WebViewViewController(param)
      routeTo(controller)
    }
  }
}
