/*
 * Tests a pair's item list for a selected item with quantity left to act on.
 */
package app.mad.libs.mageclient.screens.account.b2bdashboard.b2borderlistdetails

import app.mad.libs.mageclient.screens.bag.detail.data.BagItemData

internal object AnySelectedWithQuantity : (Pair<Unit, List<BagItemData.ForB2B>>) -> Boolean {
    override fun invoke(pair: Pair<Unit, List<BagItemData.ForB2B>>): Boolean {
        // The quantity used is updatedQuantity when set, else quantity; the Unit half is ignored,
        // and an empty list gives false.
        return pair.second.firstOrNull { it.isSelected && (it.updatedQuantity ?: it.quantity) > 0 } != null
    }

}
