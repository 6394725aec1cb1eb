/*
 * Maps a failure back to the items it was built with, clearing each item's pending quantity.
 */
package app.mad.libs.mageclient.screens.account.giftregistrylanding.registrydetails

import app.mad.libs.mageclient.screens.bag.detail.data.BagItemData

internal class ClearQuantityUpdates(private val oldItems: List<BagItemData.ForGiftRegistry>) : (Throwable) -> List<BagItemData.ForGiftRegistry> {
  /**
   * The throwable is not read, so every error yields the same list.
   */
  override fun invoke(t: Throwable): List<BagItemData.ForGiftRegistry> {
    // Resets the pending quantity on the existing items themselves
    return oldItems.map { it.apply { updatedQuantity = null } }
  }
}
