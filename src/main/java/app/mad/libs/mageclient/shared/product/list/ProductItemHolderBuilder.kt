/*
 * Factory the adapter calls to create a product holder for each cell.
 */
package app.mad.libs.mageclient.shared.product.list

import android.view.ViewGroup

abstract class ProductItemHolderBuilder<PRODUCT_TYPE, OUTPUT> {
    abstract fun createViewHolder(parent: ViewGroup): ProductItemHolder<PRODUCT_TYPE, OUTPUT>
}
