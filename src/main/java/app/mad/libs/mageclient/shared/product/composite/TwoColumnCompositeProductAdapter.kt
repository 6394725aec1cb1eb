/*
 * Shows category products two per row under a header inside a composite recycler adapter. update
 * splits the list into pairs, stores them in items and redraws. The header base class then asks
 * for header and data holders, binding the header text and each pair by position. Taps on either
 * card go into a subject that callers observe through itemSelected().
 */
package app.mad.libs.mageclient.shared.product.composite

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import app.mad.libs.domain.entities.catalog.Category
import app.mad.libs.mageclient.R
import app.mad.libs.mageclient.di.context.ScopedContext
import app.mad.libs.mageclient.framework.ui.recycler.ViewType
import app.mad.libs.mageclient.framework.ui.recycler.composite.CompositeRecyclerAdapter
import app.mad.libs.mageclient.framework.ui.recycler.composite.adapters.HeaderCompositeAdapter
import app.mad.libs.mageclient.screens.product.detail.ProductDetailParameter
import app.mad.libs.mageclient.screens.product.detail.toProductParameter
import app.mad.libs.mageclient.shared.product.card.ProductCard
import app.mad.libs.mageclient.shared.product.card.ProductItemSize

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

class TwoColumnCompositeProductAdapter(
    recyclerAdapter: CompositeRecyclerAdapter,
    val headerText: String,
    val headerSubtext: String? = null
) : HeaderCompositeAdapter(recyclerAdapter, HeaderViewType, ProductsViewType) {
    /**
     * Set by update when it gets a header. Once set it replaces headerText, and passing null later
     * keeps the last value.
     */
    var updatedHeader: String? = null
    protected val itemSelected = PublishSubject.create<ProductDetailParameter>()

    object HeaderViewType : ViewType()
    object ProductsViewType : ViewType()

    /**
     * Each row holds a left product and an optional right one; as built by update, the right one
     * is null only in the last row of an odd-sized list.
     */
    val items = mutableListOf<Pair<Category.CategoryProduct, Category.CategoryProduct?>>()
    override fun dataList(): List<Pair<Category.CategoryProduct, Category.CategoryProduct?>> = items

    fun update(products: List<Category.CategoryProduct>, header: String? = null) {
        header?.let { updatedHeader = it }
        // chunked(2) yields no empty chunk, so first() cannot throw. Five products a..e become
        // (a,b), (c,d), (e,null), and an empty list gives no rows.
        val dataList = products.chunked(2).map { it.first() to it.getOrNull(1) }
        items.clear()
        items.addAll(dataList)
        // The whole set is redrawn after the rows are swapped in place, since dataList() returns
        // this same list.
        notifyDataSetChanged()
    }

    override fun createHeaderViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return DefaultHeaderViewHolder(
            LayoutInflater.from(parent.context).inflate(DefaultHeaderViewHolder.Layout, parent, false)
        )
    }

    override fun bindHeaderViewHolder(viewHolder: RecyclerView.ViewHolder) {
        (viewHolder as? DefaultHeaderViewHolder)?.setup(updatedHeader ?: headerText, headerSubtext)
    }

    override fun createDataViewHolder(parent: ViewGroup, viewType: ViewType): RecyclerView.ViewHolder {
        return TwoColumnProductHolder(
            ScopedContext.layoutInflater(parent.context).inflate(TwoColumnProductHolder.Layout, parent, false)
        )
    }

    override fun bindDataViewHolder(holder: RecyclerView.ViewHolder, position: Int, viewType: ViewType?) {
        // A position outside items leaves the holder as it was.
        val (product1, product2) = items.getOrNull(position) ?: return
        (holder as? TwoColumnProductHolder)?.setup(product1, product2, itemSelected::onNext)
    }

    /**
     * hide() hands out the subject as a plain Observable, so callers can subscribe but not emit.
     */
    fun itemSelected(): Observable<ProductDetailParameter> = itemSelected.hide()

    class TwoColumnProductHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        companion object {
            val Layout = R.layout.two_column_composite_product
        }
        // With !!, holder creation throws if the layout lacks either card id.
        val productCard1 = itemView.findViewById<ProductCard>(R.id.product_card_1)!!
        val productCard2 = itemView.findViewById<ProductCard>(R.id.product_card_2)!!

        init {
            productCard1.updateSize(ProductItemSize.LARGE)
            productCard2.updateSize(ProductItemSize.LARGE)
        }

        fun setup(product1: Category.CategoryProduct, product2: Category.CategoryProduct?, onClick: (ProductDetailParameter) -> Unit) {
            productCard1.update(product1)
            productCard1.setOnClickListener { onClick(product1.toProductParameter()) }
            productCard1.showNormalProduct()
            if (product2 != null) {
                productCard2.visibility = View.VISIBLE
                productCard2.update(product2)
                productCard2.setOnClickListener { onClick(product2.toProductParameter()) }
                productCard2.showNormalProduct()
            } else {
                productCard2.visibility = View.INVISIBLE
                productCard2.setOnClickListener { }
            }
        }
    }

    class DefaultHeaderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        companion object {
            val Layout = R.layout.two_column_composite_product_header
        }
        fun setup(headerText: String, headerSubtext: String?) {
            itemView.findViewById<TextView>(R.id.header_title)!!.text = headerText
            // A null subtext leaves the subtitle view as it is; otherwise the view gets the text
            // and becomes visible.
            headerSubtext?.let {
                itemView.findViewById<TextView>(R.id.header_subtitle)!!.apply {
                    text = it
                    visibility = View.VISIBLE
                }
            }
        }
    }
}
