/*
 * Base grid adapter that shows products from ItemListData supplied by a subclass, plus a trailing
 * loader cell while busy. The builder creates product holders. Each bind passes the product,
 * skuSelected, a card size derived from the span count, and the stored ratings. Pages arrive
 * through dataFeed().
 */
package app.mad.libs.mageclient.shared.product.list

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import app.mad.libs.mageclient.R
import app.mad.libs.mageclient.shared.product.card.ProductItemSize
import app.mad.libs.mageclient.shared.product.data.ItemListData
import app.mad.libs.mageclient.shared.product.data.ItemListDataFeed
import app.mad.libs.mageclient.shared.product.list.ProductAdapter.HolderType.LoaderType
import app.mad.libs.mageclient.shared.product.list.ProductAdapter.HolderType.ProductType
import app.mad.libs.uicomponents.util.bindView
import app.mad.libs.mageclient.util.ratings.ProductRating
import app.mad.libs.uicomponents.activity.ActivityOverlay
import app.mad.libs.uicomponents.recycler.grid.GridRecyclerAdapter

abstract class ProductAdapter<PRODUCT_TYPE, OUTPUT_TYPE>(
    val builder: ProductItemHolderBuilder<PRODUCT_TYPE, OUTPUT_TYPE>,
    val skuSelected: (OUTPUT_TYPE) -> Unit
) : GridRecyclerAdapter<RecyclerView.ViewHolder>() {

    /**
     * The index values are the RecyclerView view type codes that onCreateViewHolder and
     * getSpanForViewType compare against.
     */
    sealed class HolderType {
        object ProductType : HolderType() { val index = 0 }
        object LoaderType : HolderType() { val index = 1 }
    }

    class LoaderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val activityOverlay: ActivityOverlay by bindView(R.id.activity_loader)

        companion object {
            const val Layout = R.layout.category_loader_view
        }
    }

    fun dataFeed(): ItemListDataFeed<PRODUCT_TYPE> = data

    /**
     * When this is true and at least one item is loaded, getItemCount adds one loader row after
     * the items.
     */
    var busy: Boolean = false

    private var pageCount: Int = 0

    protected abstract val data: ItemListData<PRODUCT_TYPE>

    private var ratings: List<ProductRating> = ArrayList()

    /**
     * Set once from the span count at construction and again on every updateSpan.
     */
    protected var cardSize: ProductItemSize = cardSize()

    /**
     * Only stores the ratings; holders receive them on their next bind.
     */
    fun updateRatings(ratings: List<ProductRating>) {
        this.ratings = ratings
    }

    override fun getItemCount(): Int {
        // Example: 10 items while busy gives 11 rows, and position 10 is the loader. An empty list
        // shows no loader even when busy.
        return if (data.itemCount() > 0 && busy) {
            data.itemCount() + 1
        } else {
            data.itemCount()
        }
    }

    override fun updateSpan(spanCount: Int) {
        super.updateSpan(spanCount)

        cardSize = cardSize()
    }

    override fun getItemViewType(position: Int): Int {
        return if (position < data.itemCount()) {
            ProductType.index
        } else {
            LoaderType.index
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == ProductType.index) {
            builder.createViewHolder(parent)
        } else if (viewType == LoaderType.index) {
            LoaderViewHolder(inflateLayout(parent, LoaderViewHolder.Layout))
        } else {
            // Unknown view types fall back to a product holder.
            builder.createViewHolder(parent)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ProductItemHolder<*, *> && position < data.itemCount()) {
            // The cast cannot check type arguments at runtime, so the builder must produce holders
            // of matching types.
            val productHolder = (holder as ProductItemHolder<PRODUCT_TYPE, OUTPUT_TYPE>)
            productHolder.updateWithProduct(data[position], skuSelected, cardSize)
            productHolder.updateRatings(ratings)
        }

        if (holder is LoaderViewHolder) {
            holder.activityOverlay.playLoader()
        }

    }

    private fun cardSize(): ProductItemSize {
        // Example: a span count of 3 gives MEDIUM, 4 or more gives SMALL, and 0 to 2 give LARGE.
        return when (spanCount) {
            0, 1, 2 -> ProductItemSize.LARGE
            3 -> ProductItemSize.MEDIUM
            else -> ProductItemSize.SMALL
        }
    }

    protected fun inflateLayout(parent: ViewGroup, layout: Int): View {
        val view = LayoutInflater.from(parent.context).inflate(layout, parent, false)
        return view
    }

    // Spans are counted out of 24 grid columns.
    open fun getSpanForViewType(viewType: Int): Int {
        // Product cells divide 24 by the span count, so 4 per row gives 6 columns each. The loader
        // divides by LoaderType.index, which is 1, and fills all 24. maxOf avoids dividing by
        // zero.
        val span = if (viewType == ProductType.index) {
            spanCount
        } else {
            LoaderType.index
        }
        return 24 / maxOf(span, 1)
    }
}
