/*
 * Payment web view that uses its own WebClient and never intercepts URLs containing
 * "ozow_checkout", leaving every other URL to the base rule.
 */
package app.mad.libs.mageclient.screens.bag.processing.thirdparty.intercept

import android.content.Context
import android.util.AttributeSet
import android.webkit.WebViewClient
import app.mad.libs.uicomponents.web.InterceptWebView

class ThirdPartyPaymentWebview(context: Context, attrs: AttributeSet?) : InterceptWebView(context, attrs) {

    override fun interceptingWebClient(): WebViewClient = WebClient()

    override fun shouldIntercept(url: String?): Boolean {
        // A null URL fails this check and falls through to the base decision.
        if (url?.contains("ozow_checkout") == true) return false

        return super.shouldIntercept(url)
    }
}
