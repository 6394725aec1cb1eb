/*
 * Declares gift registry operations as RxJava calls: listing owned, saved and searched registries,
 * editing items and subscriptions, and creating, updating or deleting registries. Calls that
 * change a registry or its items emit the resulting GiftRegistry, so callers receive its new
 * state. Deleting a whole registry emits only completion.
 */
package app.mad.libs.domain.usecases

import app.mad.libs.domain.entities.catalog.ProductConfiguration
import app.mad.libs.domain.entities.giftregistry.CreateOrUpdateGiftRegistryForm
import app.mad.libs.domain.entities.giftregistry.GiftRegistry
import app.mad.libs.domain.entities.giftregistry.GiftRegistrySearchResult
import app.mad.libs.domain.entities.giftregistry.GiftRegistryType
import app.mad.libs.domain.entities.giftregistry.UpdateRegistryItemsInput
import io.reactivex.Completable
import io.reactivex.Single

interface GiftRegistryUseCase {

    fun getMyRegistriesCount(isSignedIn: Boolean): Single<Int>
    /**
     * respectCache defaults to false and comes first, so a caller who omits it must name the next
     * argument, for example getOwnedRegistries(isSignedIn = true).
     */
    fun getOwnedRegistries(respectCache: Boolean = false, isSignedIn: Boolean): Single<List<GiftRegistry>>
    fun getMyRegistries(isSignedIn: Boolean): Single<List<GiftRegistry>>
    fun getSavedRegistries(): Single<List<GiftRegistry>>
    fun searchGiftRegistries(term: String): Single<List<GiftRegistrySearchResult>>
    fun addItemToGiftRegistry(
        registryId: String,
        configuration: ProductConfiguration.WithSkus
    ): Single<GiftRegistry>

    fun updateGiftRegistryItem(
        giftRegistryId: String,
        items: List<UpdateRegistryItemsInput>
    ): Single<GiftRegistry>

    fun deleteGiftRegistryItem(
        giftRegistryId: String,
        itemUids: List<String>
    ): Single<GiftRegistry>

    /**
     * Weekly and daily subscriptions are set by separate methods; each takes the registry id and
     * an isSubscribed flag and emits the updated registry.
     */
    fun subscribeToWeeklyRegistryUpdates(registryId: String, isSubscribed: Boolean): Single<GiftRegistry>
    fun subscribeToDailyRegistryUpdates(registryId: String, isSubscribed: Boolean): Single<GiftRegistry>
    fun giftRegistryTypes(): Single<List<GiftRegistryType>>
    fun hasOwnedRegistries(isSignedIn: Boolean): Single<Boolean>
    fun getRegistryById(id: String): Single<GiftRegistry>
    fun createGiftRegistry(form: CreateOrUpdateGiftRegistryForm): Single<GiftRegistry>
    fun updateGiftRegistry(registryId: String, form: CreateOrUpdateGiftRegistryForm): Single<GiftRegistry>
    fun deleteGiftRegistry(id: String): Completable
}
