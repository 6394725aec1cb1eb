/*
 * Shows review HTML from the controller's arguments in a WebView and turns taps on product links
 * in that page into in-app navigation. viewReady reads the HTML, sets up the WebView and its
 * client, then loads the markup. The client's page callbacks toggle the progress bar, and its link
 * hook sends matching URLs to deepLinkToPDP. That method resolves the link to a product for a
 * division and routes to the product detail screen.
 */
package app.mad.libs.mageclient.screens.product.reviews

import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar

import app.mad.libs.domain.entities.division.Division
import app.mad.libs.mageclient.R
import app.mad.libs.mageclient.di.components.StoreComponent
import app.mad.libs.mageclient.framework.mvvm.ViewModelController
import app.mad.libs.mageclient.framework.mvvm.bundleParam
import app.mad.libs.mageclient.framework.mvvm.disposedBy
import app.mad.libs.mageclient.framework.rx.drive
import app.mad.libs.mageclient.framework.rx.flatMapSafe
import app.mad.libs.mageclient.screens.product.detail.ProductDetailParameter
import app.mad.libs.mageclient.screens.product.detail.ProductDetailViewController
import app.mad.libs.mageclient.screens.webview.WebViewParamHtmlString
import app.mad.libs.mageclient.service.deeplink.DivisionalContentUrlCaseProvider
import app.mad.libs.uicomponents.util.bindView
import app.mad.libs.uicomponents.layout.AppBarFrameContainer
import app.mad.libs.uicomponents.layout.withTitle

import io.reactivex.Observable

class ReviewsViewController : ViewModelController {
    override fun inflateView(inflater: LayoutInflater, container: ViewGroup, component: StoreComponent): View {
        return AppBarFrameContainer.inflate(R.layout.web_view_layout, container, false).withTitle("Reviews")
    }

    /**
     * Wraps the typed parameter into a Bundle, so both constructors store arguments through the
     * Bundle constructor that Conductor uses when it recreates controllers.
     */
    constructor(param: WebViewParamHtmlString) : this(bundleParam(param))

    constructor(args: Bundle) : super(args)

    private val webView : WebView by bindView(R.id.webview)
    private val progressBar : ProgressBar by bindView(R.id.webview_progress_bar)

    override fun viewReady() {
        super.viewReady()
        // A missing parameter loads an empty page instead of throwing.
        val html = args.getParcelable<WebViewParamHtmlString>("WebViewParamHtmlString")?.html ?: ""
        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true
        webView.webViewClient = object : WebViewClient() {
            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                showProgressBar()
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                hideProgressBar()
            }

            override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                // Any URL containing "mrp" is handled here: returning true stops the WebView from
                // navigating, and the link opens a native screen. Other URLs get default handling.
                // A null request becomes the string "null", which never matches.
                return if (request?.url.toString().contains("mrp")) {
                    deepLinkToPDP(request)
                    true
                } else {
                    super.shouldOverrideUrlLoading(view, request)
                }
            }
        }
        // The fixed https base URL gives the inline markup an origin, so relative links and
        // resources in it resolve against that host.
        webView.loadDataWithBaseURL("https://www.yotpo.com/", html, "text/html", "UTF-8", null)
    }

    private fun hideProgressBar() {
        // WebView callbacks can fire while the controller is detached, and this guard leaves the
        // bound view untouched then.
        if (isAttached()) {
            progressBar.visibility = View.INVISIBLE
        }
    }

    private fun showProgressBar() {
        if (isAttached()) {
            progressBar.visibility = View.VISIBLE
        }
    }

    private fun deepLinkToPDP(request: WebResourceRequest?) {
        Observable.just(request?.url.toString())
            .flatMapSafe {
                // The division is inferred from markers in the link, defaulting to apparel
                val division = when {
                    // Home markers are tested before Sport, so a link containing "mrphm2" maps to
                    // Home, "mrpsm2" maps to Sport, and any other "mrp" link maps to Apparel.
                    it.contains("mrphome") || it.contains("mrphm2") -> Division.Home
                    it.contains("mrpsport") || it.contains("mrpsm2") -> Division.Sport
                    else -> Division.Apparel
                }
                // context!! throws if the controller has no context when the link resolves. The
                // result is paired with the chosen division so the subscriber below gets both.
                DivisionalContentUrlCaseProvider(context!!, division)
                    .contentUseCase
                    .resolveUrl(it)
                    .toObservable().map { res -> Pair(res, division) }
            }
            .drive {
                // Only the resolved id is passed. The division inferred from the link is applied
                // before routing.
                val proDetailVc = ProductDetailViewController(ProductDetailParameter(it.first.id, "", "")).withDivision(it.second)
                routeTo(proDetailVc)
            }
            .disposedBy(disposeBag)
    }
}
