/*
 * Holder for the static header above the related-items row; it binds nothing and only exposes its
 * layout resource.
 */
package app.mad.libs.mageclient.screens.bag.detail.list.related

import android.view.View
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import app.mad.libs.mageclient.R

class BagRelatedItemHeaderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    companion object {
        @LayoutRes
        val Layout = R.layout.bag_related_item_header_view_holder
    }
}
