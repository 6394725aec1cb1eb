/*
 * Shows a web page in a WebView and turns the URLs its client reports into content routes. The
 * screen parameter is read from args under the key "ContentWebViewParameter". inflateView reads it
 * to choose a plain layout or one wrapped in an app-bar container, and viewReady reads it again to
 * get the URL to load. viewReady also installs a ContentWebClient and hands its urls() stream to
 * the view model, which does the routing.
 */
package app.mad.libs.mageclient.shared.content.viewcontroller

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView

import app.mad.libs.mageclient.di.components.StoreComponent
import app.mad.libs.mageclient.framework.mvvm.ViewModelController
import app.mad.libs.mageclient.framework.mvvm.bundleParam
import app.mad.libs.mageclient.shared.content.webview.ContentWebClient
import app.mad.libs.uicomponents.util.bindView
import app.mad.libs.uicomponents.layout.AppBarFrameContainer

import javax.inject.Inject

import timber.log.Timber

class ContentWebviewViewController(args: Bundle): ViewModelController(args) {

    constructor(param: ContentWebViewParameter) : this(bundleParam(param))

    @Inject lateinit var contentWebviewViewModel: ContentWebviewViewModel

    private val contentWebview: WebView by bindView(app.mad.libs.mageclient.R.id.content_webview)

    constructor(hasTopBar: Boolean = false, title: String? = null, url: String): this(
            ContentWebViewParameter(hasTopBar, title, url)
    )

    override fun inflateView(inflater: LayoutInflater, container: ViewGroup, component: StoreComponent): View {
        // Injection has to happen before viewReady reads contentWebviewViewModel, otherwise the
        // lateinit is unset.
        component.inject(this)

        // If the parameter is missing or hasTopBar is false, this block is skipped and the plain
        // layout below is returned. The title is set only when it is non-null.
        args.getParcelable<ContentWebViewParameter>("ContentWebViewParameter")?.let {
            if (it.hasTopBar) {
                val frameContainer = AppBarFrameContainer.inflate(app.mad.libs.mageclient.R.layout.content_view_controller, container, false)
                it.title?.let {
                    frameContainer.setTitle(it)
                }
                return frameContainer
            }
        }
        return inflater.inflate(app.mad.libs.mageclient.R.layout.content_view_controller, container, false)
    }

    override fun viewReady() {
        super.viewReady()

        // The client is installed before loadUrl, so navigation from the first page already goes
        // through it.
        val webClient = ContentWebClient()
        contentWebview.webViewClient = webClient
        contentWebview.settings.javaScriptEnabled = true

        val input = ContentWebviewViewModel.Input(
                contentSchemaURL = webClient.urls()
        )
        contentWebviewViewModel.transform(input, disposeBag)

        // Get url from bundle
        val parameter = args.getParcelable<ContentWebViewParameter>("ContentWebViewParameter")!!
        Timber.e("Webview is loading: ${parameter.url}")
        contentWebview.loadUrl(parameter.url)
    }
}
