/*
 * Returns true when the parameter marks the viewer as owner. Over the same input it is the
 * negation of the guest quantity check, so exactly one of the two passes.
 */
package app.mad.libs.mageclient.screens.account.giftregistrylanding.registrydetails

import app.mad.libs.mageclient.screens.bag.detail.data.BagItemData
import app.mad.libs.mageclient.screens.bag.detail.data.BagQuantityUpdate

object RegistryDetailsHostQuantityCheck :
    (Pair<Pair<RegistryDetailsParameter, BagQuantityUpdate>, List<BagItemData.ForGiftRegistry>>) -> Boolean {
    override fun invoke(it: Pair<Pair<RegistryDetailsParameter, BagQuantityUpdate>, List<BagItemData.ForGiftRegistry>>): Boolean =
        it.first.first.isOwner
}
