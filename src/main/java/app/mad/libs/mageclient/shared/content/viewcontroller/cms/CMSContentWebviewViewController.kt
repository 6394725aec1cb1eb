/*
 * Shows CMS content in a WebView. The controller is built from a block route, a page route or a
 * CMSContentViewParameter, which travels in its args Bundle. inflateView injects the view model
 * and sets the app bar title, so it must run before viewReady uses that view model. viewReady
 * attaches a ContentWebClient, which turns the activity overlay on and off as pages load. It then
 * feeds the client's URLs, the page path and the block id into the view model. Each content item
 * the view model emits becomes a URL that is loaded into the same WebView.
 */
package app.mad.libs.mageclient.shared.content.viewcontroller.cms

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import app.mad.libs.domain.entities.content.CMSContent
import app.mad.libs.mageclient.R
import app.mad.libs.mageclient.di.components.StoreComponent
import app.mad.libs.mageclient.framework.mvvm.ViewModelController
import app.mad.libs.mageclient.framework.mvvm.bundleParam
import app.mad.libs.mageclient.framework.mvvm.disposedBy
import app.mad.libs.mageclient.framework.rx.Nullable
import app.mad.libs.mageclient.framework.rx.drive
import app.mad.libs.mageclient.shared.content.routing.ContentRoute
import app.mad.libs.mageclient.shared.content.webview.ContentURLBuilder
import app.mad.libs.mageclient.shared.content.webview.ContentWebClient
import app.mad.libs.uicomponents.util.bindView
import app.mad.libs.uicomponents.activity.ActivityOverlay
import app.mad.libs.uicomponents.layout.AppBarFrameContainer
import io.reactivex.Observable
import javax.inject.Inject

class CMSContentWebviewViewController(args: Bundle) : ViewModelController(args) {

    @Inject
    lateinit var contentWebviewViewModel: CMSContentWebviewViewModel

    private val contentWebview: WebView by bindView(R.id.content_webview)
    private val activityOverlay: ActivityOverlay by bindView(R.id.content_activity_overlay)

    constructor(param:CMSContentViewParameter) : this(bundleParam(param))
    /**
     * A block route fills only blockId, so identifier() returns the block id.
     */
    constructor(blockRoute:ContentRoute.CMSBlock) : this(CMSContentViewParameter(blockId = blockRoute.id))
    /**
     * A page route fills only pagePath, so identifier() falls back to the page path.
     */
    constructor(pageRoute:ContentRoute.CMSPage) : this(CMSContentViewParameter(pagePath = pageRoute.pageUrl))

    override fun inflateView(inflater: LayoutInflater, container: ViewGroup, component: StoreComponent): View {
        component.inject(this)
        val cmsParam = args.getParcelable<CMSContentViewParameter>("CMSContentViewParameter")
        val view = AppBarFrameContainer.inflate(R.layout.cms_view_controller, container, false)
        // The app bar keeps its default title unless the parameter carries one.
        if (cmsParam?.title != null) view.setTitle(cmsParam.title)
        return view
    }

    override fun viewReady() {
        super.viewReady()
        val client = ContentWebClient()
        contentWebview.webViewClient = client
        contentWebview.settings.javaScriptEnabled = true
        // The callback can fire after the controller is detached, so the overlay is only touched
        // while attached.
        client.progressCallback = { loading ->
            if (isAttached) {
                if (loading) activityOverlay.show()
                else activityOverlay.hide()
            }
        }
        // The `!!` throws if the args hold no parameter under this key.
        val param = args.getParcelable<CMSContentViewParameter>("CMSContentViewParameter")!!
        // A missing page path or block id is wrapped as an empty Nullable, which leaves the view
        // model to choose which one to use.
        contentWebviewViewModel.transform(CMSContentWebviewViewModel.Input(
                client.urls(),
                Observable.just(Nullable(param.pagePath)),
                Observable.just(Nullable(param.blockId))
        ), disposeBag).content.drive { content: CMSContent ->
            context?.let {
                // If the context is gone when content arrives, the URL is never built and nothing
                // is loaded.
                contentWebview.loadUrl(ContentURLBuilder.urlForContent(it, content))
            }
        }.disposedBy(disposeBag)
    }
}
