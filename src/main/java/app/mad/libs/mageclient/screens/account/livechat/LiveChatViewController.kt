/*
 * Hosts a live chat web page under an app bar titled Live Chat, with an error view driven by
 * connectivity. viewReady logs a metric event, configures and loads the web view, then sends one
 * start signal to LiveChatViewModel. It routes the view model's connected stream to the error
 * view. The inner WebClient keeps links in the same web view and shows the progress bar while a
 * page loads. viewModel is lateinit and is only filled by component.inject, so injection must
 * happen before viewReady reads it.
 */
package app.mad.libs.mageclient.screens.account.livechat

import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar

import app.mad.libs.mageclient.R
import app.mad.libs.mageclient.di.components.StoreComponent
import app.mad.libs.mageclient.framework.mvvm.ViewModelController
import app.mad.libs.mageclient.framework.mvvm.disposedBy
import app.mad.libs.mageclient.framework.rx.drive
import app.mad.libs.uicomponents.util.bindView
import app.mad.libs.uicomponents.bar.AppToolBar
import app.mad.libs.uicomponents.error.EdgeErrorView
import app.mad.libs.uicomponents.layout.AppBarFrameContainer
import app.mad.libs.uicomponents.layout.withTitle

import io.reactivex.Observable

import javax.inject.Inject

class LiveChatViewController : ViewModelController() {

    private val appBar: AppToolBar by bindView(R.id.app_bar)
    private val webView: WebView by bindView(R.id.webview)
    private val progressBar: ProgressBar by bindView(R.id.webview_progress_bar)
    private val connectionErrorView: EdgeErrorView by bindView(R.id.edge_error)

    @Inject protected lateinit var viewModel: LiveChatViewModel

    override fun inflateView(inflater: LayoutInflater, container: ViewGroup, component: StoreComponent): View {
        // Fills the lateinit viewModel; reading it before this call throws
        // UninitializedPropertyAccessException.
        component.inject(this)

        return AppBarFrameContainer.inflate(R.layout.live_chat_webview, container, false)
                .withTitle("Live Chat")
    }

    override fun viewReady() {
        super.viewReady()
        logMetaEvent("Contact")

        loadWebview()

        // Observable.just emits one Unit and completes, so the view model's start work runs once
        // for each viewReady.
        val input = LiveChatViewModel.Input(viewStarted = Observable.just(Unit))

        val output = viewModel.transform(input, disposeBag)
        // The flag is negated first, so a false connected value calls toggle(true). The
        // subscription is tied to disposeBag.
        output.connected.drive { connected -> connectionErrorView.toggle(!connected) }.disposedBy(disposeBag)
    }

    private fun loadWebview() {
        webView.settings.loadWithOverviewMode = true
        webView.settings.useWideViewPort = true
        webView.settings.javaScriptEnabled = true
        webView.settings.loadsImagesAutomatically = true
        // HTTP subresources requested by the HTTPS page are blocked.
        webView.settings.mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
        webView.scrollBarStyle = View.SCROLLBARS_INSIDE_OVERLAY
        webView.webViewClient = WebClient()
        // The bar starts hidden, and onPageStarted in WebClient shows it once loading begins.
        hideProgressBar()

        webView.loadUrl("https://r1.dotdigital-pages.com/p/PAGE_ID/live-chat")
    }

    /**
     * WebView callbacks can fire while the controller is not attached, and the guard skips the
     * bound view then.
     */
    protected fun hideProgressBar() {
        if (isAttached) {
            progressBar.visibility = View.INVISIBLE
        }
    }

    protected fun showProgressBar() {
        if (isAttached) {
            progressBar.visibility = View.VISIBLE
        }
    }

    protected inner class WebClient : WebViewClient() {
        // Keeps every navigation inside this web view.
        override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
            // A null url is loaded as an empty string. Returning true tells WebView that this
            // client handled the navigation.
            view?.loadUrl(url ?: "")
            return true
        }

        override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            showProgressBar()
        }

        /**
         * Pairs with onPageStarted, so the bar is visible only between the start and finish of a
         * load.
         */
        override fun onPageFinished(view: WebView, url: String) {
            hideProgressBar()
        }
    }
}
