/*
 * Reports whether the parameter marks the viewer as owner, for inputs that carry Unit instead of a
 * quantity update. The item list is ignored.
 */
package app.mad.libs.mageclient.screens.account.giftregistrylanding.registrydetails

import app.mad.libs.mageclient.screens.bag.detail.data.BagItemData

object RegistryDetailsIsOwnerCheck :
    (Pair<Pair<RegistryDetailsParameter, Unit>, List<BagItemData.ForGiftRegistry>>) -> Boolean {
    override fun invoke(it: Pair<Pair<RegistryDetailsParameter, Unit>, List<BagItemData.ForGiftRegistry>>): Boolean =
        it.first.first.isOwner
}
