/*
 * Reports whether every cart item in the bag list is selected.
 */
package app.mad.libs.mageclient.screens.bag.detail

import app.mad.libs.mageclient.screens.bag.detail.data.BagItemData

internal object TransformAllSelected : (List<BagItemData.ForCart>) -> Boolean {
    override fun invoke(items: List<BagItemData.ForCart>): Boolean {
        return when {
            // An empty list counts as all selected, and this branch also keeps reduce, which
            // throws on an empty list, from running.
            items.isEmpty() -> true
            else -> items
                .map { cart ->
                    cart.isSelected
                }
                .reduce { acc, b ->
                    acc && b
                }
        }
    }
}
