/*
 * Sets each original item's selected flag to whether an item with the same id is in the selected
 * list.
 */
package app.mad.libs.mageclient.screens.account.giftregistrylanding.registrydetails

import app.mad.libs.mageclient.screens.bag.detail.data.BagItemData

internal object SelectionSync : (Pair<List<BagItemData>, List<BagItemData.ForGiftRegistry>>) -> List<BagItemData.ForGiftRegistry> {
  override fun invoke(result: Pair<List<BagItemData>, List<BagItemData.ForGiftRegistry>>): List<BagItemData.ForGiftRegistry> {
    val (selectedItems, original) = result
    val selected = selectedItems.associateBy { it.id }
    original.forEach { it.isSelected = selected.containsKey(it.id) }
    // This is a new list, but it holds the same mutated item objects.
    return original.toList()
  }


}
