/*
 * Holds the views of one pager page, bound by id from the today page layout: a web view, a choose
 * button with its label, and an activity overlay. The web view gets its content client and
 * JavaScript at construction, before any binding happens. clean disposes the holder's dispose bag,
 * and the adapter calls it when the view is recycled.
 */
package app.mad.libs.mageclient.shared.content.pager

import android.view.View
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.TextView

import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView

import app.mad.libs.mageclient.R
import app.mad.libs.mageclient.framework.mvvm.DisposeBag
import app.mad.libs.mageclient.shared.content.ContentAction
import app.mad.libs.mageclient.shared.content.webview.ContentWebClient
import app.mad.libs.uicomponents.util.bindView
import app.mad.libs.uicomponents.activity.ActivityOverlay

import io.reactivex.subjects.PublishSubject

class RootContentViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    val exploreContentWebview: WebView by bindView(R.id.explore_content_webview)

    val button: FrameLayout by bindView(R.id.explore_category_choose_button)

    val buttonLabel: TextView by bindView(R.id.explore_category_choose_button_label)

    val activity: ActivityOverlay by bindView(R.id.explore_content_activity)

    private val disposeBag = DisposeBag()

    /**
     * Each holder has one client for its whole life, so every page shown in this view reuses it.
     */
    private var webViewClient: ContentWebClient = ContentWebClient()

    init {
        this.exploreContentWebview.webViewClient = webViewClient
        this.exploreContentWebview.settings.javaScriptEnabled = true

    }

    companion object {
        @LayoutRes
        const val Layout = R.layout.today_page_view_holder
    }

    fun update(config: RootWebviewConfig, contentCallback: PublishSubject<ContentAction>) {

    }

    fun clean() {
        disposeBag.dispose()
    }
}
