/*
 * Sets every item's selection flag to the given state and returns the now-selected items.
 */
package app.mad.libs.mageclient.screens.account.b2bdashboard.b2borderlistdetails

import app.mad.libs.mageclient.screens.bag.detail.data.BagItemData

internal object SelectDeselectAll : (Pair<Boolean, List<BagItemData.ForB2B>>) -> List<BagItemData.ForB2B> {
    override fun invoke(pair: Pair<Boolean, List<BagItemData.ForB2B>>): List<BagItemData.ForB2B> {
        val selectState = pair.first
        // Items change in place; deselecting returns an empty list, selecting returns every item.
        return pair.second
            .onEach { it.isSelected = selectState }
            .filter { it.isSelected }
    }

}
