/*
 * Puts one extra row in front of the category product list. Position 0 shows an item-count header,
 * or an empty placeholder when showHeader is false. Every later position maps to the product one
 * index earlier. Counting, view types, holder creation and binding all apply the same one-row
 * offset, so they must change together.
 */
package app.mad.libs.mageclient.shared.product.categoryproduct

import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import app.mad.libs.domain.entities.catalog.Category
import app.mad.libs.mageclient.R
import app.mad.libs.mageclient.screens.product.detail.ProductDetailParameter
import app.mad.libs.mageclient.screens.product.listing.header.ItemCountHeaderViewHolder
import app.mad.libs.mageclient.shared.product.list.ProductItemHolderBuilder

class ProductCategoryHeaderAdapter(
    private val showHeader: Boolean,
    private val headerManager: ItemCountHeaderViewHolder.ItemCountHeaderManager,
    productItemBuilder: ProductItemHolderBuilder<Category.CategoryProduct, ProductDetailParameter>,
    skuSelected: (ProductDetailParameter) -> Unit
) : ProductCategoryAdapter(productItemBuilder, skuSelected) {

    /**
     * Always one more than the products, so even an empty list yields a single row at position 0.
     */
    override fun getItemCount(): Int = super.getItemCount() + 1

    /**
     * With no products the only row gets the base view type instead of the header type. Product rows are
     * shifted past the header row, as in onBindViewHolder.
     */
    override fun getItemViewType(position: Int): Int = if (position == 0 && itemCount > 1) TYPE_HEADER else super.getItemViewType(maxOf(position - 1, 0))

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = if (viewType == TYPE_HEADER) {
        // With the header switched off the row still exists, filled by a placeholder layout, so
        // product rows keep their offset.
        if (showHeader) {
            headerManager.createViewHolder(parent)
        } else {
            EmptyViewHolder(inflateLayout(parent, R.layout.placeholder_view))
        }
    } else {
        super.onCreateViewHolder(parent, viewType)
    }

    /**
     * With three products itemCount is 4, and position 2 binds product index 1. Position 0 binds
     * only a header holder, so the placeholder row and the base-type row of an empty list stay
     * unbound.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (position == 0) {
            if (showHeader && holder is ItemCountHeaderViewHolder) headerManager.updateHeader(holder)
        } else super.onBindViewHolder(holder, position - 1) // shift past the header row
    }

    /**
     * Header rows take 24 span units; other view types keep the span the base class gives them.
     */
    override fun getSpanForViewType(viewType: Int): Int = if (viewType == TYPE_HEADER) 24 else super.getSpanForViewType(viewType)

    class EmptyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        companion object {
            const val Layout = R.layout.placeholder_view
        }
    }

    companion object {
        private const val TYPE_HEADER = 11
    }
}
