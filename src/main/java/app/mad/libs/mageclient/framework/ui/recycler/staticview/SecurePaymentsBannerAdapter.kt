/*
 * Shows a checkout web banner that occupies a row only after a URL has been supplied. dataList
 * reports zero rows while urlList is empty and one row afterwards. setUrl replaces the stored URL
 * and triggers a rebind, which loads it into the banner WebView with JavaScript enabled.
 */
package app.mad.libs.mageclient.framework.ui.recycler.staticview

import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.recyclerview.widget.RecyclerView
import app.mad.libs.mageclient.R
import app.mad.libs.mageclient.framework.ui.recycler.ViewType
import app.mad.libs.mageclient.framework.ui.recycler.composite.CompositeAdapter
import app.mad.libs.mageclient.framework.ui.recycler.composite.CompositeRecyclerAdapter
import app.mad.libs.mageclient.shared.content.webview.ContentWebClient
import app.mad.libs.uicomponents.util.bindView

class SecurePaymentsBannerAdapter(recyclerAdapter: CompositeRecyclerAdapter) : CompositeAdapter(recyclerAdapter) {
    /**
     * Holds at most one URL, because setUrl clears the list before adding.
     */
    val urlList: MutableList<String> = mutableListOf()

    /**
     * An empty list means the composite adapter shows no row for this section until setUrl runs.
     */
    override fun dataList(): List<Any> = if (urlList.isEmpty()) mutableListOf() else mutableListOf(0)

    override fun getViewTypes(): List<ViewType> = listOf(StaticViewType)

    override fun viewType(position: Int): ViewType = StaticViewType

    override fun viewHolderForType(parent: ViewGroup, viewType: ViewType): RecyclerView.ViewHolder {
        when (viewType) {
            is StaticViewType -> {
                return StaticViewHolder(inflateLayout(parent, Layout))
            }
            else -> throw Exception()
        }
    }

    override fun bindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        when (viewHolder) {
            is StaticViewHolder -> {
                // dataList reports a row only once setUrl has been called, so urlList[0] exists.
                viewHolder.setup(urlList[position])
            }
        }
    }

    inner class StaticViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val banner by bindView<WebView>(R.id.bag_banner)

        /**
         * Each bind installs a fresh ContentWebClient and enables JavaScript before loading, so
         * the settings apply to this page load.
         */
        fun setup(url: String) {
            val client = ContentWebClient()
            banner.webViewClient = client
            banner.settings.javaScriptEnabled = true
            banner.loadUrl(url)
        }
    }

    /**
     * The first call takes the row count from 0 to 1. Later calls keep it at 1 and reload the
     * banner with the new URL.
     */
    fun setUrl(url: String) {
        urlList.clear()
        urlList.add(url)
        notifyDataSetChanged()
    }

    companion object {
        @JvmField
        val Layout = R.layout.checkout_banner
    }
    object StaticViewType : ViewType()
}
