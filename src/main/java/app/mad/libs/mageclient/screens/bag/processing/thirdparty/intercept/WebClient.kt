/*
 * Keeps navigation inside the web view: returning false lets the view load every URL itself rather
 * than handing it to another app.
 */
package app.mad.libs.mageclient.screens.bag.processing.thirdparty.intercept

import android.webkit.WebView
import android.webkit.WebViewClient

/**
 * Page client of the payment web view: the gateway's pages and redirects load in the same view,
 * where ThirdPartyPaymentWebview watches their URLs for the payment result.
 */
class WebClient : WebViewClient() {
    @Deprecated("Deprecated in Java")
    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean = false
}
