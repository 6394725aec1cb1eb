/*
 * Wraps a gift registry repository and passes most calls straight through, while keeping in-memory
 * caches of registry types, the owned registry list and whether the user owns any registry. Reads
 * in getOwnedRegistries and hasOwnedRegistries first call checkForRecentLogin. That call consumes
 * a per-division flag raised by the companion's resetGiftRegCache and drops the owned-registry
 * caches. Creating, updating and deleting registries clear the owned-list cache once they succeed,
 * and creating also clears the ownership answer.
 */
package app.mad.libs.mageplatform.usecases

import app.mad.libs.domain.entities.catalog.ProductConfiguration
import app.mad.libs.domain.entities.division.Division
import app.mad.libs.domain.entities.giftregistry.CreateOrUpdateGiftRegistryForm
import app.mad.libs.domain.entities.giftregistry.GiftRegistry
import app.mad.libs.domain.entities.giftregistry.GiftRegistrySearchResult
import app.mad.libs.domain.entities.giftregistry.GiftRegistryType
import app.mad.libs.domain.entities.giftregistry.UpdateRegistryItemsInput
import app.mad.libs.mageplatform.repositories.giftregistry.GiftRegistryRepository
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import javax.inject.Inject

class GiftRegistryUseCase @Inject constructor(
        val giftRegistryRepository: GiftRegistryRepository,
        val division: Division
) : app.mad.libs.domain.usecases.GiftRegistryUseCase {

    /**
     * Last owned registries fetched by getOwnedRegistries; null means not yet loaded or
     * invalidated, so the next read goes to the repository.
     */
    private var cachedGiftRegistries: List<GiftRegistry>? = null
    /**
     * Whether the last owned fetch was non-empty; written by getMyRegistries, getOwnedRegistries,
     * hasOwnedRegistries and createGiftRegistry.
     */
    private var hasOwnedGiftRegistries: Boolean? = null
    /**
     * Fetched once and not cleared anywhere here, including by checkForRecentLogin.
     */
    private var cachedGiftRegistryTypes: List<GiftRegistryType>? = null

    // Clears the cached registry state once after a reset for the current division.
    // Returns true when the cache was cleared.
    private fun checkForRecentLogin(): Boolean = when (division) {
        Division.Apparel -> {
            // The flag lives in the companion, so the first Home, Apparel or Sport instance to
            // check consumes it. For example, after resetGiftRegCache a Home instance clears its
            // caches and sets refreshDivisionHome false, and a second Home instance then sees
            // false and keeps its own caches.
            if (refreshDivisionApparel) {
                hasOwnedGiftRegistries = null
                cachedGiftRegistries = null
                refreshDivisionApparel = false
                true
            } else {
                false
            }
        }
        Division.Home -> {
            if (refreshDivisionHome) {
                hasOwnedGiftRegistries = null
                cachedGiftRegistries = null
                refreshDivisionHome = false
                true
            } else {
                false
            }
        }
        Division.Sport -> {
            if (refreshDivisionSport) {
                hasOwnedGiftRegistries = null
                cachedGiftRegistries = null
                refreshDivisionSport = false
                true
            } else {
                false
            }
        }
        // Money has no refresh flag, so its caches change only through create, update, delete or
        // an uncached fetch.
        Division.Money -> false
    }

    /**
     * One flag per division, shared by every instance and raised all together by
     * resetGiftRegCache.
     */
    companion object {
        private var refreshDivisionSport = false
        private var refreshDivisionHome = false
        private var refreshDivisionApparel = false

        fun resetGiftRegCache() {
            refreshDivisionSport = true
            refreshDivisionHome = true
            refreshDivisionApparel = true
        }
    }

    /**
     * A cached value is emitted with no repository call; doAfterSuccess stores the result only
     * after a success, so a failed fetch leaves the cache null.
     */
    override fun giftRegistryTypes(): Single<List<GiftRegistryType>> = cachedGiftRegistryTypes?.let {
        Single.just(it)
    } ?: giftRegistryRepository.giftRegistryTypes().doAfterSuccess { cachedGiftRegistryTypes = it }

    override fun getMyRegistries(isSignedIn: Boolean): Single<List<GiftRegistry>> {
        // zip fails if either source fails. Owned registries come first in the merged list, so 2
        // owned plus 1 saved gives 3 with the owned ones first. Only hasOwnedGiftRegistries is
        // updated, not cachedGiftRegistries.
        return Single.zip(
                giftRegistryRepository.getOwnedRegistries(isSignedIn = isSignedIn).doOnSuccess {
                    hasOwnedGiftRegistries = it.isNotEmpty()
                },
                getSavedRegistries(),
                BiFunction<List<GiftRegistry>, List<GiftRegistry>, List<GiftRegistry>> { myRegistries, savedRegistries ->
                    myRegistries + savedRegistries
                })
    }

    override fun getMyRegistriesCount(isSignedIn: Boolean): Single<Int> {
        // Counts owned registries only, from cache when allowed; saved guest registries are
        // excluded.
        return getOwnedRegistries(respectCache = true, isSignedIn = isSignedIn).map { it.size }
    }

    override fun getSavedRegistries(): Single<List<GiftRegistry>> {
        return giftRegistryRepository.getSavedGuestRegistries()
    }

    override fun deleteGiftRegistry(id: String): Completable {
        // Only the owned list is cleared; hasOwnedGiftRegistries keeps its old value even after
        // the last registry is deleted.
        return giftRegistryRepository.deleteGiftRegistry(id).doOnComplete {
            cachedGiftRegistries = null
        }
    }

    override fun updateGiftRegistryItem(
            giftRegistryId: String,
            items: List<UpdateRegistryItemsInput>
    ): Single<GiftRegistry> {
        return giftRegistryRepository.updateGiftRegistryItem(giftRegistryId, items)
    }

    override fun deleteGiftRegistryItem(giftRegistryId: String, itemUids: List<String>): Single<GiftRegistry> {
        return giftRegistryRepository.deleteGiftRegistryItem(giftRegistryId, itemUids)
    }

    override fun getOwnedRegistries(respectCache: Boolean, isSignedIn: Boolean): Single<List<GiftRegistry>> {
        // Short-circuiting means checkForRecentLogin runs only when respectCache is true and a
        // list is cached. If it clears the cache it returns true, so the repository is queried.
        // With respectCache false, the division flag stays raised.
        return if (respectCache && cachedGiftRegistries != null && !checkForRecentLogin()) {
            Single.just(cachedGiftRegistries!!)
        } else {
            giftRegistryRepository.getOwnedRegistries(isSignedIn = isSignedIn).doOnSuccess {
                hasOwnedGiftRegistries = it.isNotEmpty()
                cachedGiftRegistries = it
            }
        }
    }

    override fun hasOwnedRegistries(isSignedIn: Boolean): Single<Boolean> {
        return if (hasOwnedGiftRegistries != null && !checkForRecentLogin()) {
            Single.just(hasOwnedGiftRegistries!!)
        } else {
            // Stores only the boolean; the owned list is not cached by this path.
            giftRegistryRepository.getOwnedRegistries(isSignedIn = isSignedIn).map { it.isNotEmpty() }.doOnSuccess { hasOwnedGiftRegistries = it }
        }
    }

    override fun addItemToGiftRegistry(registryId: String, product: ProductConfiguration.WithSkus): Single<GiftRegistry> {
        // The product's simpleSku is sent as sku alongside its parentSku and qty.
        return giftRegistryRepository.addProductToGiftRegistry(
                registryId = registryId,
                parentSku = product.parentSku,
                sku = product.simpleSku,
                qty = product.qty
        )
    }

    override fun searchGiftRegistries(term: String): Single<List<GiftRegistrySearchResult>> {
        return giftRegistryRepository.searchGiftRegistries(term)
    }

    override fun getRegistryById(id: String): Single<GiftRegistry> {
        return giftRegistryRepository.getRegistryDetails(id)
    }

    override fun createGiftRegistry(form: CreateOrUpdateGiftRegistryForm): Single<GiftRegistry> {
        // A new registry makes both the list and the ownership answer stale, so both are cleared
        // once the caller has received the result.
        return giftRegistryRepository.createGiftRegistry(form).doAfterSuccess {
            cachedGiftRegistries = null
            hasOwnedGiftRegistries = null
        }
    }

    override fun updateGiftRegistry(
            registryId: String,
            form: CreateOrUpdateGiftRegistryForm
    ): Single<GiftRegistry> {
        // Only the list is cleared, since an update leaves the number of owned registries
        // unchanged.
        return giftRegistryRepository.updateGiftRegistry(registryId, form).doAfterSuccess {
            cachedGiftRegistries = null
        }
    }

    override fun subscribeToDailyRegistryUpdates(registryId: String, isSubscribed: Boolean): Single<GiftRegistry> {
        return giftRegistryRepository.subscribeToDailyRegistryUpdates(registryId, isSubscribed)
    }

    override fun subscribeToWeeklyRegistryUpdates(registryId: String, isSubscribed: Boolean): Single<GiftRegistry> {
        return giftRegistryRepository.subscribeToWeeklyRegistryUpdates(registryId, isSubscribed)
    }

}
