/*
 * Declares gift-registry operations: listing owned and saved guest registries, reading one,
 * creating and updating registries, changing or removing items, searching, and setting daily or
 * weekly update subscriptions. Every call except deleteGiftRegistry returns a Single.
 * deleteGiftRegistry returns only a Completable, so callers learn success or failure but get no
 * registry back.
 */
package app.mad.libs.mageplatform.repositories.giftregistry

import app.mad.libs.domain.entities.giftregistry.CreateOrUpdateGiftRegistryForm
import app.mad.libs.domain.entities.giftregistry.GiftRegistry
import app.mad.libs.domain.entities.giftregistry.GiftRegistrySearchResult
import app.mad.libs.domain.entities.giftregistry.GiftRegistryType
import app.mad.libs.domain.entities.giftregistry.UpdateRegistryItemsInput

import io.reactivex.Completable
import io.reactivex.Single

interface GiftRegistryRepository {

    fun getOwnedRegistries(isSignedIn: Boolean): Single<List<GiftRegistry>>
    fun getSavedGuestRegistries(): Single<List<GiftRegistry>>
    fun getRegistryDetails(registryId: String): Single<GiftRegistry>
    fun updateGiftRegistryItem(giftRegistryId: String, items: List<UpdateRegistryItemsInput>): Single<GiftRegistry>
    fun giftRegistryTypes(): Single<List<GiftRegistryType>>
    fun createGiftRegistry(form: CreateOrUpdateGiftRegistryForm): Single<GiftRegistry>
    /**
     * Items are named by their uids, and the result is the registry after removal rather than a
     * bare status.
     */
    fun deleteGiftRegistryItem(giftRegistryId: String, itemUids: List<String>): Single<GiftRegistry>
    fun updateGiftRegistry(registryId: String, form: CreateOrUpdateGiftRegistryForm): Single<GiftRegistry>
    fun getMyRegistriesCount(isSignedIn: Boolean): Single<Int>
    /**
     * Daily and weekly subscriptions are set through separate calls, each taking the desired state
     * as a flag.
     */
    fun subscribeToDailyRegistryUpdates(registryId: String, isSubscribed: Boolean): Single<GiftRegistry>
    fun subscribeToWeeklyRegistryUpdates(registryId: String, isSubscribed: Boolean): Single<GiftRegistry>
    fun searchGiftRegistries(term: String): Single<List<GiftRegistrySearchResult>>
    fun addProductToGiftRegistry(registryId: String, parentSku: String, sku: String, qty: Int): Single<GiftRegistry>
    fun deleteGiftRegistry(id: String): Completable
}
