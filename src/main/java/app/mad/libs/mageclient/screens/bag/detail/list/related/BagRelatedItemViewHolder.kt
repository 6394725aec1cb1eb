/*
 * Holder for the row of related products, which hands its list to a grid view and exposes the
 * layout resource to inflate.
 */
package app.mad.libs.mageclient.screens.bag.detail.list.related

import android.view.View
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import app.mad.libs.domain.entities.catalog.Category
import app.mad.libs.mageclient.R
import app.mad.libs.mageclient.shared.product.related.RelatedItemGridView

class BagRelatedItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    /**
     * The cast requires the inflated layout's root view to be a RelatedItemGridView; otherwise it
     * throws ClassCastException.
     */
    fun update(relatedProducts: List<Category.CategoryProduct>) {
        (itemView as RelatedItemGridView).setRelatedItems(relatedProducts)
    }

    companion object {
        @LayoutRes
        val Layout = R.layout.bag_detail_related_product_item
    }
}
