/*
 * Binds ProductAdapter to category products, passing the holder builder and the selection callback
 * straight to it, and leaves the class open so a header variant can extend it.
 */
package app.mad.libs.mageclient.shared.product.categoryproduct

import app.mad.libs.domain.entities.catalog.Category
import app.mad.libs.mageclient.screens.product.detail.ProductDetailParameter
import app.mad.libs.mageclient.shared.product.data.ItemListData
import app.mad.libs.mageclient.shared.product.list.ProductAdapter
import app.mad.libs.mageclient.shared.product.list.ProductItemHolderBuilder

open class ProductCategoryAdapter(
    builder: ProductItemHolderBuilder<Category.CategoryProduct, ProductDetailParameter>,
    skuSelected: (ProductDetailParameter) -> Unit
) : ProductAdapter<Category.CategoryProduct, ProductDetailParameter>(builder, skuSelected) {
    /**
     * Item store built with this adapter as its owner, replacing the base data property.
     */
    override val data: ItemListData<Category.CategoryProduct> = ItemListData(this)
}
