/*
 * True when no item is both selected and holds a positive quantity, using updatedQuantity when
 * set; an empty list gives true.
 */
package app.mad.libs.mageclient.screens.account.b2bdashboard.b2borderlistdetails

import app.mad.libs.mageclient.screens.bag.detail.data.BagItemData

internal object NoSelectedWithQuantity : (Pair<Unit, List<BagItemData.ForB2B>>) -> Boolean {
    override fun invoke(pair: Pair<Unit, List<BagItemData.ForB2B>>): Boolean {
        return pair.second.firstOrNull { it.isSelected && (it.updatedQuantity ?: it.quantity) > 0 } == null
    }

}
