/*
 * Reads and changes a customer's wishlist through GraphQL queries and mutations, all sent on one
 * Apollo client taken at construction. Each method builds a query or mutation, turns it into an
 * RxJava Single with toSingle, and maps the response fragment to a domain Wishlist tagged with the
 * injected division. Fetching the own wishlist falls back to creating one when the first query
 * errors. Add, remove and update each return the wishlist as the mutation response reports it.
 * Null links in the own-wishlist and mutation responses surface as
 * PlatformException.UnexpectedNullException on the Single's error path.
 */
package app.mad.libs.mageplatform.repositories.wishlist.providers

import app.mad.libs.domain.entities.catalog.ProductConfiguration
import app.mad.libs.domain.entities.division.Division
import app.mad.libs.domain.entities.wishlist.Wishlist
import app.mad.libs.domain.entities.wishlist.WishlistProduct
import app.mad.libs.domain.exceptions.platform.PlatformException
import app.mad.libs.mageplatform.api.type.WishlistItemInput
import app.mad.libs.mageplatform.api.type.WishlistItemUpdateInput
import app.mad.libs.mageplatform.api.wishlist.CreateWishlistMutation
import app.mad.libs.mageplatform.api.wishlist.SharedWishlistQuery
import app.mad.libs.mageplatform.api.wishlist.UpdateProductsInWishlistMutation
import app.mad.libs.mageplatform.api.wishlist.WishlistAddProductMutation
import app.mad.libs.mageplatform.api.wishlist.WishlistQuery
import app.mad.libs.mageplatform.api.wishlist.WishlistRemoveProductsMutation
import app.mad.libs.mageplatform.network.ApolloClientProvider
import app.mad.libs.mageplatform.repositories.wishlist.WishlistRepository
import app.mad.libs.mageplatform.repositories.wishlist.adapters.asDomainEntity
import app.mad.libs.mageplatform.framework.repository.GraphQLRepository
import app.mad.libs.mageplatform.util.graphql.toSingle

import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.Input

import io.reactivex.Single

/**
 * The division is stored once and passed to every asDomainEntity call, so all returned wishlists
 * carry the same division.
 */
class WishlistRepositoryGraphQLProvider(apolloClientProvider: ApolloClientProvider,
                                        val division: Division) : WishlistRepository, GraphQLRepository {
    /**
     * Read from the provider once here, so later changes to the provider's client are not picked
     * up by this instance.
     */
    private val apolloClient: ApolloClient = apolloClientProvider.apolloClient

    /**
     * The first query asks for the given page with a fixed page size of 20; for example
     * currentPage 2 requests the second block of 20 items.
     */
    override fun wishlist(currentPage: Int): Single<Wishlist> {
        return apolloClient
                .query(WishlistQuery(
                        currentPage.asInput(),
                        Input.optional(20)
                )).toSingle()
                // If fetching fails, create the wishlist and fetch it again
                .onErrorResumeNext {
                    // Any error from the first query leads here, not only a missing wishlist; if
                    // creation or the refetch fails, that later error is what the caller receives.
                    apolloClient.mutate(CreateWishlistMutation()).toSingle()
                            .flatMap {
                                // The creation result is ignored and serves only to order the
                                // calls; this refetch passes no page or page size, so it does not
                                // repeat the caller's currentPage.
                                apolloClient
                                        .query(WishlistQuery())
                                        .toSingle()
                            }
                }
                .map {
                    // Only the first wishlist is used. Fails when the customer has none or any link
                    // in the chain is null.
                    it.customer?.wishlist?.firstOrNull()?.fragments?.wishlistFragment2?.asDomainEntity(division = this.division)
                            ?: throw PlatformException.UnexpectedNullException
                }
    }

    override fun getSharedWishlist(wishlistId: String): Single<Wishlist> {
        return apolloClient
                .query(SharedWishlistQuery(wishlistId))
                .toSingle()
                .map {
                    // Unlike the other mappings this path uses no null checks, and the owner's
                    // first name from the response becomes the wishlist title.
                    it.getSharedWishlist.fragments.sharedWishlistFragment
                            .asDomainEntity(
                                    division = this.division,
                                    title = it.getSharedWishlist.customer_firstname
                            )
                }
    }

    /**
     * Each configuration becomes one item input: simpleSku as sku, parentSku as parent_sku, and
     * qty as a Double, so qty 2 is sent as 2.0.
     */
    override fun addProductsToWishlist(products: List<ProductConfiguration.WithSkus>): Single<Wishlist> {
        return apolloClient
                .mutate(WishlistAddProductMutation(
                        "0",
                        products.map { WishlistItemInput(
                                sku = it.simpleSku,
                                parent_sku = it.parentSku.asInput(),
                                quantity = it.qty.toDouble()
                        ) }
                )).toSingle()
                .map {
                    // Fails when the mutation result carries no wishlist.
                    it.addProductsToWishlist?.wishlist?.fragments?.wishlistFragment
                            ?.asDomainEntity(division = this.division)
                            ?: throw PlatformException.UnexpectedNullException
                }
    }

    /**
     * The ids are sent exactly as given, with no deduplication or empty-list check before the
     * request.
     */
    override fun removeProductsFromWishlist(wishlistProductIds: List<String>): Single<Wishlist> {
        return apolloClient
                .mutate(WishlistRemoveProductsMutation(
                        "0",
                        wishlistProductIds
                )).toSingle()
                .map {
                    // Mapped the same way as after adding, so a response without a wishlist fails
                    // the Single.
                    it.removeProductsFromWishlist?.wishlist?.fragments?.wishlistFragment
                            ?.asDomainEntity(division = this.division)
                            ?: throw PlatformException.UnexpectedNullException
                }
    }

    /**
     * Only id and quantity are sent per product; for example id 15 with qty 3 becomes
     * wishlist_item_id "15" and quantity 3.0.
     */
    override fun updateProductsInWishlist(products: List<WishlistProduct>): Single<Wishlist> {
        return apolloClient
                .mutate(UpdateProductsInWishlistMutation(
                        "0",
                        products.map { WishlistItemUpdateInput(
                                wishlist_item_id = it.id.toString(),
                                quantity = it.qty.toDouble().asInput()
                        ) }
                )).toSingle()
                .map {
                    // Same null handling as add and remove: the Single fails unless the response
                    // includes the updated wishlist fragment.
                    it.updateProductsInWishlist?.wishlist?.fragments?.wishlistFragment
                            ?.asDomainEntity(division = this.division)
                            ?: throw PlatformException.UnexpectedNullException
                }
    }
}
