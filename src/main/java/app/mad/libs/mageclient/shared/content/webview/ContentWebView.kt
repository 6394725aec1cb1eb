/*
 * Hosts a WebView that shows CMS content and turns link URLs caught by its web client into content
 * actions, which the injected view model may route elsewhere. Construction injects dependencies,
 * inflates the layout, sets up the WebView and reads whether routing is allowed from XML. Each
 * loadContent call rebuilds the action subscription in a fresh DisposeBag, but the page itself
 * loads only once unless forced. Detaching from the window disposes the current subscriptions.
 */
package app.mad.libs.mageclient.shared.content.webview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.FrameLayout
import app.mad.libs.domain.entities.content.CMSContent
import app.mad.libs.domain.entities.division.Division
import app.mad.libs.mageclient.R
import app.mad.libs.mageclient.di.DaggerProvider
import app.mad.libs.mageclient.framework.mvvm.DisposeBag
import app.mad.libs.mageclient.shared.content.adapter.ContentActionAdapter
import app.mad.libs.uicomponents.util.bindView
import io.reactivex.Observable
import javax.inject.Inject

class ContentWebView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    @Inject lateinit var division: Division
    @Inject protected lateinit var viewModel: ContentWebViewModel

    private val webview by bindView<WebView>(R.id.webview)
    private val client = ContentWebClient()
    private var hasLoaded = false
    private var canRoute = false

    private var disposeBag = DisposeBag()

    init {
        // Injection runs before inflation and setup, so division and viewModel are ready before
        // any loadContent call.
        DaggerProvider.get(this).inject(this)
        LayoutInflater.from(context).inflate(R.layout.content_webview, this, true)

        webview.settings.javaScriptEnabled = true
        webview.settings.cacheMode = WebSettings.LOAD_CACHE_ELSE_NETWORK
        webview.webViewClient = client
        webview.isScrollbarFadingEnabled = true

        val array = context.obtainStyledAttributes(attrs, R.styleable.ContentWebView, 0, 0)

        // First attribute of the ContentWebView styleable decides whether links may be routed
        canRoute = array.getBoolean(0, false)
    }

    override fun onDetachedFromWindow() {
        disposeBag.dispose()
        super.onDetachedFromWindow()
    }

    /**
     * Subscriptions are rewired on every call, even when the page load is skipped; a passed
     * division replaces the injected one for this and later calls.
     */
    fun loadContent(content: CMSContent, forceLoad: Boolean = false, division: Division? = null) {
        if (division != null) this.division = division

        // share() lets downstream subscribers use a single subscription to the adapted URL stream.
        val actions = ContentActionAdapter.adapt(client.urls(), this.division).share()
        // canRoute is fixed at construction from XML, so this emits that one value.
        val canRouteObservable = Observable.just(canRoute)

        // Disposing the old bag first keeps earlier subscriptions from routing the same taps a
        // second time.
        disposeBag.dispose()
        disposeBag = DisposeBag()
        viewModel.transform(ContentWebViewModel.Input(actions, canRouteObservable), disposeBag)

        // Example: the first call loads and sets hasLoaded; a later call loads again only with
        // forceLoad true.
        if (forceLoad) hasLoaded = false

        if (hasLoaded) return

        webview.loadUrl(ContentURLBuilder.urlForContent(webview.context, content))
        hasLoaded = true
    }

}
