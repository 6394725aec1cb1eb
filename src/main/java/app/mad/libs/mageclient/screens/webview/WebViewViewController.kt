/*
 * Screen that shows either a remote page or local HTML in a WebView, set up from whichever
 * parcelable param its arguments bundle holds. viewReady reads a WebViewParam (URL plus label) or
 * a WebViewParamHtmlString (title, HTML, template id). URL params go through processUrl and
 * loadUrl, while templated payloads are built off the main thread by TemplatedWebPayload and
 * passed to loadData. setUrl, clearUrl and setTemplate write currentUrl, hasTemplatedData and
 * templateResource, and viewReady reads them back. The inner WebClient shows the progress bar
 * while a page loads and answers favicon requests with an empty image response.
 */
package app.mad.libs.mageclient.screens.webview

import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar
import app.mad.libs.mageclient.R
import app.mad.libs.mageclient.di.components.StoreComponent
import app.mad.libs.mageclient.framework.mvvm.bundleParam
import app.mad.libs.mageclient.framework.ui.ViewBindingController
import app.mad.libs.uicomponents.util.bindView
import app.mad.libs.uicomponents.layout.AppBarFrameContainer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class WebViewViewController: ViewBindingController {

    /**
     * Every constructor leads to the Bundle one; the param constructors wrap their argument with
     * bundleParam so viewReady can read it back.
     */
    constructor(args: Bundle) : super(args)
    constructor(webViewParam: WebViewParam) : this(bundleParam(webViewParam))
    constructor(webViewParam: WebViewParamHtmlString): this(bundleParam(webViewParam))

    private lateinit var frameContainer: AppBarFrameContainer

    private val webView: WebView by bindView(R.id.webview)
    private val progressBar: ProgressBar by bindView(R.id.webview_progress_bar)

    private var urlAppend = ""
    private var url: String? = ""
    private var hasTemplatedData = false
    private var templateResource: TemplatedWebPayload? = null
    private var label: String? = null
    private var pendingLoad = false
    private var currentUrl: String? = null

    override fun inflateView(inflater: LayoutInflater, container: ViewGroup, component: StoreComponent): View {
        // frameContainer is set only here, so setLabel must not run before inflateView.
        frameContainer = AppBarFrameContainer.inflate(R.layout.web_view_layout, container, false)
        return frameContainer
    }

    override fun viewReady() {
        args.getParcelable<WebViewParam>("WebViewParam")?.let {
            setUrl(it.url)
            setLabel(it.label)

            val currentUrl = this.currentUrl
            // A non-empty URL with no template goes through processUrl before it loads; an empty
            // or null URL loads nothing in this branch.
            if (!hasTemplatedData && currentUrl != null && currentUrl.isNotEmpty()) {
                loadUrl(processUrl(currentUrl))

            } else if (hasTemplatedData && this.templateResource != null && context != null) {
                // subscribeOn moves the template read to the io scheduler wherever it sits in the
                // chain, and observeOn delivers the HTML to loadData on the main thread.
                templateResource!!.buildTemplatedHTML(context!!)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io())
                        .subscribe { loadData(it) }
            }


            label?.let { if (it.isNotEmpty()) { } }
            webView.settings.javaScriptEnabled = true
            webView.settings.loadsImagesAutomatically = true
            @Suppress("deprecation")
            webView.settings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
            webView.scrollBarStyle = WebView.SCROLLBARS_INSIDE_OVERLAY
            webView.webViewClient = WebClient()
            hideProgressBar()

            url?.let {
                if (pendingLoad) {
                    webView.loadUrl(it)
                    pendingLoad = false
                }
            }

        }

        args.getParcelable<WebViewParamHtmlString>("WebViewParamHtmlString")?.let {
            // A template id above 0 marks html as a payload for that raw resource; 0 or below
            // loads html directly as the page.
            if (it.template > 0) {
                setTemplate(TemplatedWebPayload(it.html, it.template))
                templateResource?.let { template ->
                    template.buildTemplatedHTML(context!!)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribeOn(Schedulers.io())
                            .subscribe { loadData(it) }
                }
            } else { webView.loadDataWithBaseURL(null, it.html, "text/html", "utf-8", null) }

            setLabel(it.title)
            hideProgressBar()
        }
    }

    private fun setAppend(append: String) {
        if (append.isNotEmpty()) { urlAppend = append }
    }

    private fun processUrl(url: String): String {
        if (!url.contains(urlAppend)) { return url + urlAppend }
        return url
    }

    /**
     * Both toggles do nothing unless the controller is attached, so WebClient callbacks after
     * detach leave the view alone.
     */
    protected fun hideProgressBar() { if (this.isAttached()) progressBar.visibility = View.INVISIBLE }
    protected fun showProgressBar() { if (this.isAttached()) progressBar.visibility = View.VISIBLE }

    fun setUrl(url: String) {
        this.currentUrl = url
        // Choosing a URL clears the template flag, so viewReady takes the URL branch rather than a
        // template set earlier.
        this.hasTemplatedData = false
    }

    fun clearUrl() {
        this.currentUrl = null
        this.hasTemplatedData = false
    }

    fun setTemplate(payload: TemplatedWebPayload) {
        this.hasTemplatedData = true
        this.templateResource = payload
    }

    fun setLabel(label: String) {
        if (label.isNotEmpty()) {
            this.label = label
            this.frameContainer.setTitle(label)
        }
    }
    private fun loadData(data: String?){
        data?.let {
            // A null base URL makes the page's base about:blank; null data is skipped without
            // loading.
            webView.loadDataWithBaseURL(null, it, "text/html", "UTF-8", null)
        }
    }

    private fun loadUrl(url: String) {
        if(webView != null){
            // DOM storage is switched on just before each URL load, which pages that rely on
            // localStorage need.
            webView.settings.domStorageEnabled = true
            webView.loadUrl(url)
        } else {
            pendingLoad = true
            this.url = url
        }
    }

    protected inner class WebClient : WebViewClient() {
        @Deprecated("Deprecated in Java")
        override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
            // Every navigation stays inside this WebView and is run through processUrl again;
            // returning true stops the default handling, and a null url loads an empty string.
            view?.loadUrl(processUrl(url ?: ""))
            return true
        }

        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            showProgressBar()
        }

        override fun onPageFinished(view: WebView?, url: String?) {
            hideProgressBar()
        }

        @Deprecated("Deprecated in Java")
        @Suppress("deprecation")
        override fun shouldInterceptRequest(view: WebView?, url: String?): WebResourceResponse? {
            //answers favicon.ico requests with an empty response
            if (url!!.toLowerCase().contains("/favicon.ico"))
                // A response with a null encoding and null data gives the page an empty favicon
                // without a network fetch.
                try {
                    return WebResourceResponse("image/png", null, null)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            return null
        }

        override fun shouldInterceptRequest(view: WebView?, request: WebResourceRequest?): WebResourceResponse? {
            //answers favicon.ico requests of sub-frame resources with an empty response
            if (!request!!.isForMainFrame) {
                // Only non-main-frame requests whose path ends in /favicon.ico are answered; every
                // other request gets null and loads normally.
                if (request.url.path?.endsWith("/favicon.ico") == true)
                    try {
                        return WebResourceResponse("image/png", null, null)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
            }
            return null
        }
    }
}
