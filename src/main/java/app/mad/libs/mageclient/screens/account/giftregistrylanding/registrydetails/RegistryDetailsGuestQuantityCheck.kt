/*
 * Returns true when the parameter says the viewer is not the registry owner. The quantity update
 * and item list travel along unread, and this is the negation of the host check.
 */
package app.mad.libs.mageclient.screens.account.giftregistrylanding.registrydetails

import app.mad.libs.mageclient.screens.bag.detail.data.BagItemData
import app.mad.libs.mageclient.screens.bag.detail.data.BagQuantityUpdate

object RegistryDetailsGuestQuantityCheck :
    (Pair<Pair<RegistryDetailsParameter, BagQuantityUpdate>, List<BagItemData.ForGiftRegistry>>) -> Boolean {
    override fun invoke(it: Pair<Pair<RegistryDetailsParameter, BagQuantityUpdate>, List<BagItemData.ForGiftRegistry>>): Boolean =
        !it.first.first.isOwner
}
