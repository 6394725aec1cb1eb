/*
 * Shows a list of category products as one grid row with a header and forwards grid selections to
 * productSelected. The whole list is one data item for a single-view composite adapter. On each
 * bind the grid gets the new products, the earlier subscription is dropped, and the grid's
 * itemSelected stream is bound into the subject again.
 */
package app.mad.libs.mageclient.screens.product.search.root.adapter

import android.view.View
import android.widget.TextView
import app.mad.libs.domain.entities.catalog.Category
import app.mad.libs.mageclient.R
import app.mad.libs.mageclient.framework.mvvm.DisposeBag
import app.mad.libs.mageclient.framework.rx.bindTo
import app.mad.libs.mageclient.framework.ui.recycler.ViewType
import app.mad.libs.mageclient.framework.ui.recycler.composite.CompositeRecyclerAdapter
import app.mad.libs.mageclient.framework.ui.recycler.composite.adapters.SingleViewCompositeAdapter
import app.mad.libs.mageclient.screens.product.detail.ProductDetailParameter
import app.mad.libs.mageclient.shared.product.related.RelatedProductGridView
import io.reactivex.subjects.PublishSubject

class ProductSearchProductAdapter(
    recyclerAdapter: CompositeRecyclerAdapter
) :
    SingleViewCompositeAdapter<List<Category.CategoryProduct>>
    (
        recyclerAdapter,
        R.layout.product_search_product_view_holder,
        ProductSearchProductViewType
    ) {
    object ProductSearchProductViewType : ViewType()

    var title = "TRENDING PRODUCTS"

    val productSelected = PublishSubject.create<ProductDetailParameter>()
    /**
     * Holds the subscription from the grid's itemSelected to productSelected made on the latest
     * bind.
     */
    private val disposeBag = DisposeBag()

    /**
     * Disposing before the new bindTo drops the subscription made on the previous bind, so a grid
     * that is bound again does not keep forwarding through an old subscription alongside the new
     * one.
     */
    override var onBind: (View, List<Category.CategoryProduct>) -> Unit = { v, products ->
        val product_grid = v.findViewById<RelatedProductGridView>(R.id.product_search_product_grid)!!
        product_grid.setRelatedItems(products)
        disposeBag.dispose()
        product_grid
            .itemSelected()
            .bindTo(productSelected, disposeBag)
        v.findViewById<TextView>(R.id.product_search_product_grid_header)!!
            .text = title
    }

    /**
     * The owner calls this when the screen ends, to release the grid subscription.
     */
    fun dispose() {
        disposeBag.dispose()
    }
}
