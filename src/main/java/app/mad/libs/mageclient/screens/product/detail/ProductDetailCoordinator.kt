/*
 * Drives navigation out of the product detail screen. Each method builds the next view controller
 * and hands it to the router service's active router, or to its base router for sign-in. Both
 * injected properties are lateinit, so reading one before injection throws. A missing router makes
 * a call do nothing. Pushes set explicit change handlers: horizontal for another product, vertical
 * for the bag, fade for search. Other routes call routeTo without handlers.
 */
package app.mad.libs.mageclient.screens.product.detail

import app.mad.libs.domain.entities.content.CMSContent
import app.mad.libs.domain.entities.division.Division
import app.mad.libs.mageclient.framework.navigation.StackCoordinator
import app.mad.libs.mageclient.framework.ui.RouterService
import app.mad.libs.mageclient.framework.ui.toViewBindingTransaction
import app.mad.libs.mageclient.screens.bag.detail.BagDetailViewController
import app.mad.libs.mageclient.screens.product.detail.bundle.AddBundleToBagViewController
import app.mad.libs.mageclient.screens.product.detail.instalmentCalculator.InstalmentCalculatorViewController
import app.mad.libs.mageclient.screens.product.detail.instalmentCalculator.InstalmentInfoParam
import app.mad.libs.mageclient.screens.product.reviews.ReviewsViewController
import app.mad.libs.mageclient.screens.product.search.root.ProductSearchRootViewController
import app.mad.libs.mageclient.screens.signin.signinoptions.SignInOptionsViewController
import app.mad.libs.mageclient.screens.webview.WebViewParamHtmlString
import app.mad.libs.mageclient.screens.webview.WebViewViewController
import app.mad.libs.mageclient.shared.content.viewcontroller.ContentWebviewViewController
import app.mad.libs.mageclient.shared.content.webview.ContentURLBuilder

import com.bluelinelabs.conductor.RouterTransaction
import com.bluelinelabs.conductor.changehandler.FadeChangeHandler
import com.bluelinelabs.conductor.changehandler.HorizontalChangeHandler
import com.bluelinelabs.conductor.changehandler.VerticalChangeHandler

import javax.inject.Inject

class ProductDetailCoordinator @Inject constructor(): StackCoordinator() {
  @Inject
  public override lateinit var routerService: RouterService
  @Inject
  lateinit var division: Division

  /**
   * The same horizontal handler type is used for push and pop, so the detail screen slides in and
   * back out along one axis.
   */
  fun goToItem(productDetailParameter: ProductDetailParameter) {
    routerService.activeRouter()?.pushController(
      RouterTransaction.with(ProductDetailViewController(productDetailParameter))
        .popChangeHandler(HorizontalChangeHandler())
        .pushChangeHandler(HorizontalChangeHandler())
      .toViewBindingTransaction())
  }

  /**
   * The bag uses vertical handlers, setting it apart from the sideways product-to-product flow.
   */
  fun goToBag() {
    routerService.activeRouter()?.pushController(
      RouterTransaction.with(BagDetailViewController())
        .popChangeHandler(VerticalChangeHandler())
        .pushChangeHandler(VerticalChangeHandler())
      .toViewBindingTransaction())
  }

  fun goToDescription(title: String, html: String, template: Int) {
    routerService.activeRouter()?.routeTo(WebViewViewController(WebViewParamHtmlString(title, html, template)))
  }

  /**
   * The HTML is wrapped as a BLOCK CMS content and turned into a URL by ContentURLBuilder, which
   * needs the router's activity. When no activity is attached, nothing is routed.
   */
  fun goToInfoTab(title: String, html: String, template: Int) {
    val cmsContent = CMSContent(html, CMSContent.Type.BLOCK)
    routerService.activeRouter()?.router?.activity?.let {
      routerService.activeRouter()?.routeTo(
        ContentWebviewViewController(
          hasTopBar = true,
          title = title,
          url = ContentURLBuilder.urlForContent(it, cmsContent)
        )
      )
    }
  }

  /**
   * This follows the same path as goToInfoTab, except that the content is looked up by block id
   * and the title is fixed.
   */
  fun goToSizeChart(contentBlockId: String) {
    val cmsContent = CMSContent(contentBlockId, CMSContent.Type.BLOCK)
    routerService.activeRouter()?.router?.activity?.let {
      routerService.activeRouter()?.routeTo(
        ContentWebviewViewController(
          hasTopBar = true,
          title = "Size Chart",
          url = ContentURLBuilder.urlForContent(it, cmsContent)
        )
      )
    }
  }

  /**
   * This route uses the base router instead of the active one, so sign-in opens from the root
   * stack rather than inside the current child stack.
   */
  fun routeToSignInToProvideLogin() {
    routerService.baseRouter()?.routeTo(
      SignInOptionsViewController(),
      VerticalChangeHandler(),
      VerticalChangeHandler()
    )
  }

  fun goToAddBundleToBag() {
    routerService.activeRouter()?.routeTo(AddBundleToBagViewController())
  }

  /**
   * The url is passed in the HTML slot of WebViewParamHtmlString, under a fixed "Reviews" title
   * and template 0.
   */
  fun goToWebView(url: String) {
    routerService.activeRouter()?.routeTo(ReviewsViewController(WebViewParamHtmlString("Reviews", url, 0)))
  }

  fun goToInstalmentCalculator(infoParam: InstalmentInfoParam) {
    routerService.activeRouter()?.routeTo(InstalmentCalculatorViewController(infoParam))
  }

  /**
   * This needs the injected division, which is attached to the search root before the push, so
   * showSearch fails if injection has not run.
   */
  fun showSearch() {
    routerService.activeRouter()?.pushController(
      RouterTransaction.with(
        ProductSearchRootViewController()
          .withDivision(division)
      )
        .popChangeHandler(FadeChangeHandler())
        .pushChangeHandler(FadeChangeHandler())
        .toViewBindingTransaction())
  }
}
