/*
 * Implements the gift registry repository over GraphQL, running queries and mutations through one
 * Apollo client and returning RxJava Single or Completable results. Most methods first load the
 * registry type list via registryTypes, then run their own request and turn the returned registry
 * fragment into a domain GiftRegistry with asDomainEntity, passing those types and an
 * OwnershipType. Create and update requests are built from a CreateOrUpdateGiftRegistryForm, with
 * event date, country and location sent as dynamic attributes. The field currentTypes is read
 * before any type request is made.
 */
package app.mad.libs.mageplatform.repositories.giftregistry.providers

import app.mad.libs.domain.entities.giftregistry.CreateOrUpdateGiftRegistryForm
import app.mad.libs.domain.entities.giftregistry.GiftRegistry
import app.mad.libs.domain.entities.giftregistry.GiftRegistrySearchResult
import app.mad.libs.domain.entities.giftregistry.GiftRegistryType
import app.mad.libs.domain.entities.giftregistry.OwnershipType
import app.mad.libs.domain.entities.giftregistry.UpdateRegistryItemsInput
import app.mad.libs.mageplatform.api.giftregistry.AddConfigurableProductToGiftRegistryMutation
import app.mad.libs.mageplatform.api.giftregistry.CreateGiftRegistryMutation
import app.mad.libs.mageplatform.api.giftregistry.DeleteGiftRegistryItemsMutation
import app.mad.libs.mageplatform.api.giftregistry.DeleteGiftRegistryMutation
import app.mad.libs.mageplatform.api.giftregistry.GetGiftRegistryTypesQuery
import app.mad.libs.mageplatform.api.giftregistry.GetSavedGiftRegistriesQuery
import app.mad.libs.mageplatform.api.giftregistry.GiftRegistryDetailsQuery
import app.mad.libs.mageplatform.api.giftregistry.ListGiftRegistriesQuery
import app.mad.libs.mageplatform.api.giftregistry.SearchGiftRegistriesQuery
import app.mad.libs.mageplatform.api.giftregistry.UpdateGiftRegistryItemsMutation
import app.mad.libs.mageplatform.api.giftregistry.UpdateGiftRegistryMutation
import app.mad.libs.mageplatform.api.type.AddGiftRegistryItemInput
import app.mad.libs.mageplatform.api.type.AddGiftRegistryRegistrantInput
import app.mad.libs.mageplatform.api.type.CreateGiftRegistryInput
import app.mad.libs.mageplatform.api.type.GiftRegistryDynamicAttributeInput
import app.mad.libs.mageplatform.api.type.GiftRegistryPrivacySettings
import app.mad.libs.mageplatform.api.type.GiftRegistryShippingAddressInput
import app.mad.libs.mageplatform.api.type.GiftRegistryStatus
import app.mad.libs.mageplatform.api.type.UpdateGiftRegistryInput
import app.mad.libs.mageplatform.api.type.UpdateGiftRegistryItemInput
import app.mad.libs.mageplatform.framework.repository.GraphQLRepository
import app.mad.libs.mageplatform.network.ApolloClientProvider
import app.mad.libs.mageplatform.repositories.giftregistry.GiftRegistryRepository
import app.mad.libs.mageplatform.repositories.giftregistry.adapters.GiftRegDateFormatter
import app.mad.libs.mageplatform.repositories.giftregistry.adapters.asDomainEntity
import app.mad.libs.mageplatform.util.graphql.toSingle

import com.apollographql.apollo.api.Input

import io.reactivex.Completable
import io.reactivex.Single

import javax.inject.Inject

import org.threeten.bp.format.DateTimeFormatter

import timber.log.Timber

/**
 * Each repository method builds a fresh chain, so no request runs until the returned Single or
 * Completable is subscribed.
 */
class GiftRegistryGraphQLProvider @Inject constructor(
    apolloClientProvider: ApolloClientProvider
) : GiftRegistryRepository, GraphQLRepository {
    /**
     * The client comes from the injected provider, and every query and mutation in this class goes
     * through it.
     */
    val client = apolloClientProvider.apolloClient
    /**
     * When this is non-null, registryTypes returns it and no type query is sent.
     */
    private var currentTypes: List<GetGiftRegistryTypesQuery.GiftRegistryType>? = null
    /**
     * Returns currentTypes directly if it is set; otherwise it queries the server for registry
     * types and drops null entries from the list.
     */
    private fun registryTypes(): Single<List<GetGiftRegistryTypesQuery.GiftRegistryType>> =
        if (currentTypes != null) Single.just(currentTypes as List<GetGiftRegistryTypesQuery.GiftRegistryType>)
        else client.query(
            GetGiftRegistryTypesQuery()
        )
            .toSingle()
            .map {
                // The list may contain nulls, so filterNotNull leaves only real type entries
                // before they are handed to asDomainEntity.
                it.giftRegistryTypes?.filterNotNull()
            }

    /**
     * A signed-out caller gets an empty list at once, with no type or registry request sent; a
     * signed-in caller gets the types first and then the customer's registries.
     */
    override fun getOwnedRegistries(isSignedIn: Boolean): Single<List<GiftRegistry>> =
        if (isSignedIn) registryTypes().flatMap { types ->
            client.query(
                ListGiftRegistriesQuery()
            )
                .toSingle()
                .map {
                    // A missing customer or a missing registry list both become an empty list, so
                    // the mapping below runs over zero items rather than failing.
                    it.customer?.gift_registries?.filterNotNull().orEmpty()
                }.map { list ->
                    list.map {
                        // Every registry returned here is marked OWNER, because it comes from the
                        // signed-in customer's own list.
                        it.fragments.giftRegistryFragment.asDomainEntity(
                            types,
                            OwnershipType.OWNER
                        )
                    }

                }
        } else Single.just(emptyList<GiftRegistry>())

    /**
     * Counts the customer's registries without loading types; signed-out callers get 0 without any
     * request.
     */
    override fun getMyRegistriesCount(isSignedIn: Boolean):Single<Int> {
        // The size counts the raw list, null entries included, so a response holding three
        // entries, one of them null, gives 3 here but two registries from getOwnedRegistries.
        return if (isSignedIn) client.query(ListGiftRegistriesQuery())
            .toSingle()
            .map { it.customer?.gift_registries?.size ?: 0 } else Single.just(0)

    }

    /**
     * Returns the saved registries, each marked GUEST.
     */
    override fun getSavedGuestRegistries(): Single<List<GiftRegistry>> =
        registryTypes()
            .flatMap { types ->
                client.query(
                    GetSavedGiftRegistriesQuery()
                )
                    .toSingle()
                    .map {
                        // A null list becomes an empty list, and null entries are dropped before
                        // mapping.
                        it.getSavedGiftRegistries?.filterNotNull()?.map {
                            it.fragments.giftRegistryFragment.asDomainEntity(
                                types,
                                OwnershipType.GUEST
                            )
                        }
                            ?: emptyList<GiftRegistry>()
                    }
                    .onErrorReturn {
                        // Only a failure of the saved-registries query is logged and turned into
                        // an empty list here; a failure while loading types happens outside this
                        // flatMap and still reaches the subscriber as an error.
                        Timber.e(it)
                        emptyList()
                    }
            }

    /**
     * Details are always marked GUEST, even when the registry belongs to the caller.
     */
    override fun getRegistryDetails(registryId: String): Single<GiftRegistry> =
        registryTypes().flatMap { types ->
            client.query(
                GiftRegistryDetailsQuery(registryId)
            )
                .toSingle()
                .map {
                    // If the response has no registry or no fragment, the !! throws inside map,
                    // and RxJava passes that exception to the subscriber as an error.
                    it.giftRegistry?.fragments?.giftRegistryFragment?.let {
                        it.asDomainEntity(
                            types,
                            OwnershipType.GUEST
                        )
                    }!!
                }
        }
    /**
     * Sends each item's id and quantity, and returns the updated registry marked OWNER.
     */
    override fun updateGiftRegistryItem(giftRegistryId: String, items: List<UpdateRegistryItemsInput>): Single<GiftRegistry> =
        registryTypes().flatMap { types ->
            client.mutate(
                UpdateGiftRegistryItemsMutation(
                    gift_registry_id = giftRegistryId,
                    input = items.map { UpdateGiftRegistryItemInput(it.itemId, Input.absent(), it.itemQty.toDouble()) })
            )
                .toSingle()
                .map {
                    // A null anywhere in the chain ending in the returned registry fragment makes
                    // the !! fail, and the Single ends with that error.
                    it.updateGiftRegistryItems?.gift_registry?.fragments?.giftRegistryFragment?.let {
                        it.asDomainEntity(
                            types,
                            OwnershipType.OWNER
                        )
                    }!!
                }
        }

    /**
     * Removes the items whose ids are listed and returns the registry as the server reports it
     * afterward, marked OWNER.
     */
    override fun deleteGiftRegistryItem(giftRegistryId: String, items: List<String>): Single<GiftRegistry> =
        registryTypes().flatMap { types ->
            client.mutate(
                DeleteGiftRegistryItemsMutation(
                    gift_registry_id = giftRegistryId,
                    input = items
                )
            )
                .toSingle()
                .map {
                    // As in the update above, a missing registry in the response becomes an error
                    // through the !!.
                    it.removeGiftRegistryItems?.gift_registry?.fragments?.giftRegistryFragment?.let {
                        it.asDomainEntity(
                            types,
                            OwnershipType.OWNER
                        )
                    }!!
                }
        }

    /**
     * Does not load registry types, since the response carries only a success flag and no
     * registry.
     */
    override fun deleteGiftRegistry(id: String): Completable =
        client.mutate(
            DeleteGiftRegistryMutation(
                id
            )
        )
            .toSingle()
            .map { it.removeGiftRegistry?.success }
            .flatMapCompletable {
                // Only an explicit true counts as success; a false flag, or a null one from a
                // missing result, both end in an error.
                if (it == true) Completable.complete()
                else Completable.error(Exception("Failed to delete gift registry"))
            }

    /**
     * Adds one configurable product as a single item, with the parent SKU and child SKU sent
     * separately and the quantity sent as a Double.
     */
    override fun addProductToGiftRegistry(registryId: String, parentSku:String, sku: String, qty: Int): Single<GiftRegistry> =
        registryTypes()
            .flatMap { types ->
                client.mutate(
                    AddConfigurableProductToGiftRegistryMutation(
                        gift_registry_id = registryId,
                        items = listOf(
                            AddGiftRegistryItemInput(
                                parent_sku = parentSku.asInput(),
                                quantity = qty.toDouble(),
                                sku = sku
                            )
                        )
                    )
                )
                    .toSingle()
                    .map {
                        // Unlike the other mutations, this result chain is read without null
                        // checks, and the registry is marked OWNER.
                        it.addProductsToGiftRegistry.fragments.giftRegistryFragment.asDomainEntity(
                            types, OwnershipType.OWNER
                        )
                    }
            }

    /**
     * Types are loaded before the search, so a failed type request fails the search too, although
     * the results are converted without them.
     */
    override fun searchGiftRegistries(term: String): Single<List<GiftRegistrySearchResult>> =
        registryTypes()
            .flatMap {
                // The search term is passed to the query exactly as given.
                client.query(
                    SearchGiftRegistriesQuery(term)
                )
                    .toSingle()
                    .map {
                        // A null result list makes the !! throw, so the Single ends with an error
                        // rather than an empty list, while null entries are dropped.
                        it.searchGiftRegistries?.filterNotNull()?.map { it.asDomainEntity() }!!
                    }
            }

    /**
     * Maps each GraphQL type to a domain GiftRegistryType holding only its uid and label.
     */
    override fun giftRegistryTypes(): Single<List<GiftRegistryType>> =
        registryTypes().map { it.map { type -> GiftRegistryType(type.uid, type.label) } }
    /**
     * Rewrites the registry's event fields from the form and returns the updated registry marked
     * OWNER; the event type and registrant from the form are not sent here.
     */
    override fun updateGiftRegistry(
        registryId: String,
        form: CreateOrUpdateGiftRegistryForm
    ): Single<GiftRegistry> =
        registryTypes().flatMap { types ->
            client.mutate(
                UpdateGiftRegistryMutation(
                    giftRegistryUid = registryId,
                    giftRegistry = UpdateGiftRegistryInput(
                        dynamic_attributes = listOf(
                            GiftRegistryDynamicAttributeInput(
                                "event_date",
                                form.eventDate?.format(GiftRegDateFormatter.formatter) ?: ""
                            ),
                            GiftRegistryDynamicAttributeInput("event_country", form.eventCountry),
                            GiftRegistryDynamicAttributeInput("event_location", form.eventLocation)
                        ).asInput(),
                        event_name = form.title.asInput(),
                        message = form.message.asInput(),
                        privacy_settings = GiftRegistryPrivacySettings.PUBLIC.asInput(),
                        shipping_address = GiftRegistryShippingAddressInput(
                            address_id = form.address_id.asInput()
                        ).asInput<GiftRegistryShippingAddressInput?>(),
                        status = GiftRegistryStatus.ACTIVE.asInput(),
                        preferred_delivery_method_code = form.deliveryMethodCode.asInput()
                    )
                )
            )
                .toSingle()
                .map { it.updateGiftRegistry?.gift_registry?.fragments?.giftRegistryFragment?.let { it.asDomainEntity(types, OwnershipType.OWNER) }!! }

        }

    /**
     * The input passes only daily_update_opt_in. The weekly flag is set the same way by its own
     * method below.
     */
    override fun subscribeToDailyRegistryUpdates(registryId: String, isSubscribed: Boolean): Single<GiftRegistry> {
        // Returns the updated registry marked OWNER; as in the other updates, a null fragment ends
        // the Single with an error.
        return registryTypes().flatMap { types ->
            client.mutate(
                UpdateGiftRegistryMutation(
                    giftRegistryUid = registryId,
                    giftRegistry = UpdateGiftRegistryInput(
                        daily_update_opt_in = Input.optional(isSubscribed)
                    )
                    )
                )
            .toSingle()
            .map { it.updateGiftRegistry?.gift_registry?.fragments?.giftRegistryFragment?.let { it.asDomainEntity(types, OwnershipType.OWNER) }!! }
        }
        }

    /**
     * The input passes only weekly_update_opt_in, mirroring the daily method above.
     */
    override fun subscribeToWeeklyRegistryUpdates(registryId: String, isSubscribed: Boolean): Single<GiftRegistry> {
        // Follows the same path as the daily method: load types, send the mutation, then map the
        // fragment with OWNER or fail through the !!.
        return registryTypes().flatMap { types ->
            client.mutate(
                UpdateGiftRegistryMutation(
                    giftRegistryUid = registryId,
                    giftRegistry = UpdateGiftRegistryInput(
                        weekly_update_opt_in = Input.optional(isSubscribed)
                    )
                )
            )
                .toSingle()
                .map { it.updateGiftRegistry?.gift_registry?.fragments?.giftRegistryFragment?.let { it.asDomainEntity(types, OwnershipType.OWNER) }!! }
        }

    }

    /**
     * Creates a registry with one registrant taken from the form's name and email, tagged through
     * the role attribute as its creator, and returns it marked OWNER.
     */
    override fun createGiftRegistry(form: CreateOrUpdateGiftRegistryForm): Single<GiftRegistry> {
        // Event type, delivery method, title, message, privacy and status are passed as plain
        // values, while shipping address and dynamic attributes go through asInput.
        return registryTypes().flatMap { types ->
            client.mutate(
                CreateGiftRegistryMutation(
                    CreateGiftRegistryInput(
                        registrants = listOf(
                            AddGiftRegistryRegistrantInput(
                                dynamic_attributes = listOf(
                                    GiftRegistryDynamicAttributeInput(
                                        code = "role",
                                        value = "creator"
                                    )
                                ).asInput(),
                                email = form.email,
                                firstname = form.firstName,
                                lastname = form.lastName
                            )
                        ),
                        gift_registry_type_uid = form.eventType,
                        preferred_delivery_method_code = form.deliveryMethodCode,
                        event_name = form.title,
                        message = form.message,
                        privacy_settings = GiftRegistryPrivacySettings.PUBLIC,
                        status = GiftRegistryStatus.ACTIVE,
                        shipping_address = GiftRegistryShippingAddressInput(
                            address_id = form.address_id.asInput()
                        ).asInput<GiftRegistryShippingAddressInput?>(),
                        dynamic_attributes = listOf(
                            GiftRegistryDynamicAttributeInput(
                                code = "event_date",
                                value = form.eventDate?.format(GiftRegDateFormatter.formatter) ?: ""
                            ),
                            GiftRegistryDynamicAttributeInput(
                                code = "event_country",
                                value = form.eventCountry
                            ),
                            GiftRegistryDynamicAttributeInput(
                                code = "event_location",
                                value = form.eventLocation
                            )
                        ).asInput()
                    )
                )
            )
                .toSingle()
                .map { it.createGiftRegistry?.gift_registry?.fragments?.giftRegistryFragment?.let { it.asDomainEntity(types, OwnershipType.OWNER) }!! }
        }

    }
    /**
     * The pattern gives a two-digit year, then month and day, each separated by a hyphen; none of
     * the requests in this class use this field.
     */
    val formatter = DateTimeFormatter.ofPattern("yy-MM-dd")
}
