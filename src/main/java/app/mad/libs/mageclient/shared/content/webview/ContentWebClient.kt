/*
 * Watches a WebView's navigation. Links whose URL begins with mrp-cms are kept from loading and
 * published to the urls() stream. Page start and finish toggle the progress callback, and favicon
 * requests get an empty response. Both the deprecated String overloads and the request-based ones
 * are overridden, so the same handling applies whichever one the WebView calls.
 */
package app.mad.libs.mageclient.shared.content.webview

import android.graphics.Bitmap
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

class ContentWebClient(
    var progressCallback: (Boolean) -> Unit = {}
) : WebViewClient() {

    // A PublishSubject replays nothing, so subscribers see only URLs intercepted after they
    // subscribe.
    private val urls: PublishSubject<String> = PublishSubject.create()

    @Deprecated("Deprecated in Java")
    override fun shouldOverrideUrlLoading(view: WebView?, url: String): Boolean {
        return if (url.startsWith("mrp-cms")) {
            urls.onNext(url)
            true
        } else {
            super.shouldOverrideUrlLoading(view, url)
        }
    }

    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        // A null request turns into the string "null", which fails the prefix test and falls
        // through to the default handling.
        return if (request?.url.toString().startsWith("mrp-cms")) {
            request?.url?.toString()?.let { urls.onNext(it) }
            true
        } else {
            super.shouldOverrideUrlLoading(view, request)
        }
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        progressCallback(false)
    }

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        progressCallback(true)
    }

    // Favicon requests get an empty response instead of being loaded
    @Deprecated("Deprecated in Java")
    override fun shouldInterceptRequest(
        view: WebView?,
        url: String
    ): WebResourceResponse? {
        if (url.lowercase().contains("/favicon.ico")) {
            return try {
                WebResourceResponse("image/png", null, null)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }
        // Returning null lets the WebView load the request normally.
        return null
    }

    override fun shouldInterceptRequest(
        view: WebView?,
        request: WebResourceRequest
    ): WebResourceResponse? {
        // Main-frame requests are never replaced, and only the path is tested, so a query string
        // after favicon.ico still matches.
        if (!request.isForMainFrame && request.url.path?.endsWith("/favicon.ico") == true) {
            return try {
                WebResourceResponse("image/png", null, null)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }
        return null
    }

    fun urls(): Observable<String> = urls
}
