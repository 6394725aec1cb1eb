/*
 * Product list adapter for visual search results. It reuses ProductAdapter for CategoryProduct
 * items and product-detail callbacks, and adds a hotspots stream that callers can assign.
 */
package app.mad.libs.mageclient.shared.visualsearch

import app.mad.libs.domain.entities.catalog.Category
import app.mad.libs.mageclient.screens.product.detail.ProductDetailParameter
import app.mad.libs.mageclient.screens.visualsearch.results.VisualSearchResultHotspot
import app.mad.libs.mageclient.shared.product.data.ItemListData
import app.mad.libs.mageclient.shared.product.list.ProductAdapter
import app.mad.libs.mageclient.shared.product.list.ProductItemHolderBuilder

import io.reactivex.Observable

class VisualSearchProductAdapter(
        builder: ProductItemHolderBuilder<Category.CategoryProduct, ProductDetailParameter>,
        skuSelected: (ProductDetailParameter) -> Unit
) : ProductAdapter<Category.CategoryProduct, ProductDetailParameter>(builder, skuSelected) {

    /**
     * Observable.empty() completes without emitting, so subscribers see no hotspots until a stream
     * is assigned.
     */
    var hotspots: Observable<List<VisualSearchResultHotspot>> = Observable.empty()

    /**
     * The same ItemListData throughout, created once with this adapter.
     */
    override val data: ItemListData<Category.CategoryProduct> = ItemListData(this)
}
