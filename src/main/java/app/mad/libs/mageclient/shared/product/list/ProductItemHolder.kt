/*
 * View holder contract for product cells: the adapter binds a product with its selection callback
 * and card size, then passes the current ratings.
 */
package app.mad.libs.mageclient.shared.product.list

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import app.mad.libs.mageclient.shared.product.card.ProductItemSize
import app.mad.libs.mageclient.util.ratings.ProductRating

abstract class ProductItemHolder<PRODUCT_TYPE, OUTPUT>(itemView: View) : RecyclerView.ViewHolder(itemView) {
    abstract fun updateWithProduct(product: PRODUCT_TYPE, skuSelected: (OUTPUT) -> Unit, itemSize: ProductItemSize)
    abstract fun updateRatings(ratings: List<ProductRating>)
}
