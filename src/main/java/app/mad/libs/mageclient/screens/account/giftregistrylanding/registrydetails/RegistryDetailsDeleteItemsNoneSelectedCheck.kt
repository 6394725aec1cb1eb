/*
 * Returns true when no item is selected, and also for an empty list. This makes it the exact
 * opposite of the delete-items check.
 */
package app.mad.libs.mageclient.screens.account.giftregistrylanding.registrydetails

import app.mad.libs.mageclient.screens.bag.detail.data.BagItemData

object RegistryDetailsDeleteItemsNoneSelectedCheck :
    (Pair<Pair<RegistryDetailsParameter, Unit>, List<BagItemData.ForGiftRegistry>>) -> Boolean {
    override fun invoke(it: Pair<Pair<RegistryDetailsParameter, Unit>, List<BagItemData.ForGiftRegistry>>): Boolean =
        !it.second.any { data -> data.isSelected }
}
