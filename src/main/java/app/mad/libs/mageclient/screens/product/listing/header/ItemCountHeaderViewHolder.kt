/*
 * Draws the listing header row: a line with the category name and result count, plus top and
 * bottom web views for the category's CMS content. The nested manager keeps the header's data and
 * click handler between binds. It creates the holder, and each call to updateHeader pushes that
 * stored state into the views.
 */
package app.mad.libs.mageclient.screens.product.listing.header

import android.text.SpannableString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import app.mad.libs.domain.entities.catalog.Category
import app.mad.libs.domain.entities.division.Division
import app.mad.libs.mageclient.R
import app.mad.libs.mageclient.shared.content.webview.ContentWebView
import app.mad.libs.uicomponents.util.bindView
import app.mad.libs.uicomponents.util.typeface.changeFontOfContent

import za.callelix.mrp.util.setVisibilityFromBoolean

class ItemCountHeaderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    private val productCategoryItemCountText: TextView by bindView(R.id.product_category_item_count_text)
    private val contentWebviewTop: ContentWebView by bindView(R.id.content_top_webview)
    private val contentWebviewBottom: ContentWebView by bindView(R.id.content_bottom_webview)

    fun updateWithItemCount(categoryName: String, itemCount: Int) {
        // For categoryName "Shoes" and itemCount 12 the text is "Shoes 12 Results"; the name is
        // what gets passed to the font and colour change.
        val itemCountText = SpannableString(categoryName + " $itemCount Results")
        itemCountText.changeFontOfContent(
            itemView.context,
            categoryName,
            textColour = R.color.black
        )

        productCategoryItemCountText.text = itemCountText
    }

    fun updateWithContent(content: Category.CategoryCmsData, division: Division? = null) {
        // Update webviews
        contentWebviewTop.setVisibilityFromBoolean(content.globalCms != null)
        // A web view is shown only when its CMS part is non-null. A null part hides the view and
        // skips loading, so any old content stays hidden.
        contentWebviewBottom.setVisibilityFromBoolean(content.localCms != null)
        content.globalCms?.let {
            contentWebviewTop.loadContent(it, true, division)
        }
        content.localCms?.let {
            contentWebviewBottom.loadContent(it, true, division)
        }
    }

    fun updateOnClickListener(onClickListener: () -> Unit) {
        this.itemView.setOnClickListener {
            onClickListener()
        }
    }

    class ItemCountHeaderManager {

        var categoryName: String? = null
        var content: Category.CategoryCmsData? = null
        var division: Division? = null
        var itemCount: Int? = null

        /**
         * Starts as a no-op, so a header bound before onClickListener is set still gets a click
         * listener that does nothing.
         */
        private var onClickListener: () -> Unit = {}

        fun onClickListener(onClick: () -> Unit) {
            onClickListener = onClick
        }

        fun createViewHolder(parent: ViewGroup): ItemCountHeaderViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            val view = inflater.inflate(R.layout.product_category_item_count_header, parent, false)
            return ItemCountHeaderViewHolder(view)
        }

        fun updateHeader(header: ItemCountHeaderViewHolder) {
            // A null count or null content skips that update, so the holder keeps what it last
            // showed. A count with a null name renders as " 12 Results".
            itemCount?.run {
                header.updateWithItemCount(categoryName ?: "", this)
            }
            content?.run {
                header.updateWithContent(this, division)
            }

            header.updateOnClickListener(onClickListener)
        }

    }

}
