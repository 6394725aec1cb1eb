/*
 * Identity function over a pair of an optional sort item and an optional filter list: it returns
 * the very pair it receives, so either side may still be null.
 */
package app.mad.libs.mageclient.screens.product.search.results

import app.mad.libs.mageclient.shared.product.sortandfilter.data.ProductFilterItem
import app.mad.libs.mageclient.shared.product.sortandfilter.data.ProductSortItem

internal object CurrentSortAndFilter : (Pair<ProductSortItem?, List<ProductFilterItem>?>) -> Pair<ProductSortItem?, List<ProductFilterItem>?> {
    override fun invoke(it: Pair<ProductSortItem?, List<ProductFilterItem>?>): Pair<ProductSortItem?, List<ProductFilterItem>?> {
        return it
    }

}
