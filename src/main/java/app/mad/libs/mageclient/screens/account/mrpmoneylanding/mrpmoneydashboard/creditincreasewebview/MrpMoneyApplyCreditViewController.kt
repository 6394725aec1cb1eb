/*
 * Shows the credit increase terms in a WebView and offers the Next button only once the user ticks
 * the terms checkbox. viewReady loads the terms page, whose address comes from a content block id
 * in remote configuration. It then connects the checkbox and its label to isTicked and handleTick,
 * which keep the text colour, the app bar button and the checkbox in step. A one-shot start signal
 * and Next taps go to the view model, whose connected stream drives the error view. An inner
 * WebViewClient keeps links inside the WebView and shows a progress bar while each page loads.
 */
package app.mad.libs.mageclient.screens.account.mrpmoneylanding.mrpmoneydashboard.creditincreasewebview

import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.res.ResourcesCompat

import app.mad.libs.domain.entities.content.CMSContent
import app.mad.libs.mageclient.R
import app.mad.libs.mageclient.di.components.StoreComponent
import app.mad.libs.mageclient.framework.mvvm.ViewModelController
import app.mad.libs.mageclient.framework.mvvm.disposedBy
import app.mad.libs.mageclient.framework.rx.drive
import app.mad.libs.mageclient.shared.content.webview.ContentURLBuilder
import app.mad.libs.mageclient.util.config.RemoteConfigService
import app.mad.libs.uicomponents.util.bindView
import app.mad.libs.uicomponents.bar.AppToolBar
import app.mad.libs.uicomponents.checkbox.StandardCheckbox
import app.mad.libs.uicomponents.error.EdgeErrorView
import app.mad.libs.uicomponents.layout.AppBarFrameContainer
import app.mad.libs.uicomponents.layout.withRightButton
import app.mad.libs.uicomponents.layout.withTitle

import com.jakewharton.rxbinding3.view.clicks

import io.reactivex.Observable

import javax.inject.Inject

class MrpMoneyApplyCreditViewController : ViewModelController() {

    private val appBar: AppToolBar by bindView(R.id.app_bar)
    private val webView: WebView by bindView(R.id.webview)
    private val progressBar: ProgressBar by bindView(R.id.webview_progress_bar)
    private val termsCheckbox: StandardCheckbox by bindView(R.id.terms_checkbox)
    private val termsText: AppCompatTextView by bindView(R.id.terms_tick_text)
    private val connectionErrorView: EdgeErrorView by bindView(R.id.edge_error)
    /**
     * Current tick state of the terms; each checkbox selection updates it before handleTick runs.
     */
    private var isTicked = false

    @Inject protected lateinit var viewModel: MrpMoneyApplyCreditViewModel

    override fun inflateView(inflater: LayoutInflater, container: ViewGroup, component: StoreComponent): View {
        // Must run before viewReady, which reads the injected viewModel.
        component.inject(this)
        return AppBarFrameContainer.inflate(R.layout.mrp_money_apply_credit, container, false)
                .withTitle("Terms & Conditions")
                .withRightButton("Next", false)
    }

    override fun viewReady() {
        super.viewReady()
        loadWebview()
        // On first show isTicked is false, so the Next button starts hidden and the text starts
        // dimmed.
        handleTick(isTicked)

        termsText.setOnClickListener { termsCheckbox.toggle() }

        // Bridges the checkbox selection callback into a stream
        val termsChecked = Observable.create<Boolean> { emitter -> termsCheckbox.setSelectionListener { emitter.onNext(it) } }
        termsChecked
            .drive { isChecked ->
                isTicked = isChecked
                handleTick(isTicked)
            }
            .disposedBy(disposeBag)

        // The first stream emits one Unit at once; the second emits on each right-button tap, and
        // handleTick shows that button only while the terms are ticked.
        val input = MrpMoneyApplyCreditViewModel.Input(
            Observable.just(Unit),
            appBar.appBarRightButton.clicks()
        )

        val output = viewModel.transform(input, disposeBag)
        // A connected value of false becomes toggle(true) on the error view, and true becomes
        // toggle(false).
        output.connected.drive { connectionErrorView.toggle(!it) }.disposedBy(disposeBag)
    }

    private fun handleTick(isTicked: Boolean) {
        val textColor = if (isTicked) R.color.black else R.color.dark_half_opacity

        // resources is nullable; when it is null only the colour change is skipped, and the button
        // and checkbox are still updated.
        resources?.also { resources ->
            termsText.setTextColor(ResourcesCompat.getColor(resources, textColor, null))
        }

        if (isTicked) appBar.showRightActionButton() else appBar.hideRightActionButton()
        termsCheckbox.setSelectStatus(isTicked, false)
    }

    private fun loadWebview() {

        // context!! throws if the controller has no context, so this must run while one is
        // present, as it does from viewReady.
        val url = ContentURLBuilder.urlForContent(
            webView.context,
            CMSContent(
                RemoteConfigService.getValidDynamicConfig(context!!).creditLimitTermsBlockId,
                CMSContent.Type.BLOCK
            )
        )

        webView.settings.loadWithOverviewMode = true
        webView.settings.useWideViewPort = true
        webView.settings.javaScriptEnabled = true
        webView.settings.loadsImagesAutomatically = true
        webView.settings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        webView.scrollBarStyle = WebView.SCROLLBARS_INSIDE_OVERLAY
        webView.webViewClient = WebClient()

        // The bar starts hidden; onPageStarted shows it once loading begins and onPageFinished
        // hides it again.
        hideProgressBar()
        webView.loadUrl(url)
    }

    protected inner class WebClient : WebViewClient() {
        @Deprecated("Deprecated in Java")
        override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
            // Loading the link here and returning true keeps every navigation inside this WebView.
            view?.loadUrl(url ?: "")
            return true
        }

        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            showProgressBar()
        }

        override fun onPageFinished(view: WebView?, url: String?) {
            hideProgressBar()
        }
    }

    protected fun showProgressBar() {
        // WebView callbacks may arrive after the controller detaches, so progressBar is touched
        // only while attached.
        if (isAttached()) progressBar.visibility = View.VISIBLE
    }

    protected fun hideProgressBar() {
        // INVISIBLE keeps the bar's layout space, unlike GONE.
        if (isAttached()) progressBar.visibility = View.INVISIBLE
    }
}
