/*
 * Returns true when any item in the list is selected. The parameter and Unit in the first half of
 * the pair are not read.
 */
package app.mad.libs.mageclient.screens.account.giftregistrylanding.registrydetails

import app.mad.libs.mageclient.screens.bag.detail.data.BagItemData

object RegistryDetailsDeleteItemsCheck :
    (Pair<Pair<RegistryDetailsParameter, Unit>, List<BagItemData.ForGiftRegistry>>) -> Boolean {
    override fun invoke(it: Pair<Pair<RegistryDetailsParameter, Unit>, List<BagItemData.ForGiftRegistry>>): Boolean =
        it.second.any { data -> data.isSelected }
}
