/*
 * Marks each original item selected exactly when its id appears among the given bag items, then
 * returns the list.
 */
package app.mad.libs.mageclient.screens.account.b2bdashboard.b2borderlistdetails

import app.mad.libs.mageclient.screens.bag.detail.data.BagItemData

internal object UpdateSelection : (Pair<List<BagItemData>, List<BagItemData.ForB2B>>) -> List<BagItemData.ForB2B> {
    override fun invoke(selectedAndOriginalItems: Pair<List<BagItemData>, List<BagItemData.ForB2B>>): List<BagItemData.ForB2B> {
        // Duplicate ids collapse to one entry, since only key presence is checked.
        val selectedBagItems: Map<String?, BagItemData> = selectedAndOriginalItems.first.associateBy { it.id }
        selectedAndOriginalItems.second
            .onEach {
                it.isSelected = selectedBagItems.containsKey(it.id)
            }

        // A new list, but it holds the same mutated item objects.
        return selectedAndOriginalItems.second.toList()
    }

}
