/*
 * Routes every navigation of one full-size WebView through an internal client that checks the URL
 * against the configured keys first and hands the rest to the subclass's client. Keys and listener
 * are set after construction, so until then nothing is intercepted.
 */
package app.mad.libs.uicomponents.web

import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout

/**
 * A WebView holder that stops on any URL containing one of the keys given to
 * interceptUrlsThatContain and reports that key to the intercept listener instead of loading it.
 * Other pages go through the subclass's interceptingWebClient.
 */
abstract class InterceptWebView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    val webView: WebView = WebView(context)

    private var interceptKeys: List<String> = emptyList()
    private var interceptListener: ((String) -> Unit)? = null

    init {
        addView(webView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        webView.settings.javaScriptEnabled = true
        // Called from this constructor, before a subclass's own properties are initialised, so the
        // returned client must not depend on them.
        val client = interceptingWebClient()
        webView.webViewClient = object : WebViewClient() {
            // Returning true keeps the WebView from loading the URL; the || short-circuits, so the
            // subclass client never sees an intercepted URL.
            override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean =
                intercepted(request.url.toString()) || client.shouldOverrideUrlLoading(view, request)

            override fun onPageStarted(view: WebView, url: String?, favicon: Bitmap?) {
                if (intercepted(url)) view.stopLoading() else client.onPageStarted(view, url, favicon)
            }

            // Passed through for every page, including one stopped in onPageStarted.
            override fun onPageFinished(view: WebView, url: String?) = client.onPageFinished(view, url)
        }
    }

    abstract fun interceptingWebClient(): WebViewClient

    open fun shouldIntercept(url: String?): Boolean = url != null && interceptKeys.any { url.contains(it) }

    fun interceptUrlsThatContain(keys: List<String>) {
        interceptKeys = keys
    }

    fun setInterceptListener(listener: (String) -> Unit) {
        interceptListener = listener
    }

    /**
     * Loads an HTML page given as text, such as a payment form that posts itself.
     */
    fun loadData(html: String) {
        webView.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null)
    }

    private fun intercepted(url: String?): Boolean {
        if (url == null || !shouldIntercept(url)) return false
        // Reports the first matching key, e.g. keys ["success", "cancel"] and a URL ending
        // /payment/success?id=1 give "success"; if an overriding shouldIntercept matched on
        // something else, the whole URL is reported. It returns true even when no listener is set.
        interceptListener?.invoke(interceptKeys.firstOrNull { url.contains(it) } ?: url)
        return true
    }
}
