/*
 * Ignores the quantity update and item list and returns the same injected PublishSubject on every
 * call. Subscribers therefore see only gift registries pushed into that subject after they
 * subscribe.
 */
package app.mad.libs.mageclient.screens.account.giftregistrylanding.registrydetails

import app.mad.libs.domain.entities.giftregistry.GiftRegistry
import app.mad.libs.mageclient.screens.bag.detail.data.BagItemData
import app.mad.libs.mageclient.screens.bag.detail.data.BagQuantityUpdate

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

class RegistryDetailsGiftRegistryStream(
    private val giftRegistry: PublishSubject<GiftRegistry>
) : (Pair<BagQuantityUpdate, List<BagItemData.ForGiftRegistry>>) -> Observable<GiftRegistry> {
    override fun invoke(it: Pair<BagQuantityUpdate, List<BagItemData.ForGiftRegistry>>): Observable<GiftRegistry> {
        return giftRegistry
    }
}
