/*
 * Implements the cart repository on top of an Apollo GraphQL client, covering cart contents,
 * shipping, billing, payment, vouchers, order placement and some wishlist moves. Each method
 * builds a generated query or mutation from domain values and runs it through the shared client.
 * It then turns the call into an RxJava Single or Completable and maps the response into domain
 * entities, using mapper functions or fragment adapters that take the injected division. Most
 * calls go through toCartSafeSingle, which hands three fixed server messages to
 * toSingleAndSkipIfErrorMessage; the rest use plain toSingle or toCompletable. Private builders
 * assemble the shipping-method, shipping-address, payment-method and billing-address inputs shared
 * by the single and combined mutations. recommendationsForCart is the one method that goes to the
 * Nosto client instead of GraphQL.
 */
package app.mad.libs.mageplatform.repositories.cart.providers

import app.mad.libs.domain.entities.cart.Cart
import app.mad.libs.domain.entities.cart.CartProduct
import app.mad.libs.domain.entities.cart.CartStatus
import app.mad.libs.domain.entities.catalog.NostoCategory
import app.mad.libs.domain.entities.catalog.ProductConfiguration
import app.mad.libs.domain.entities.checkout.CheckoutCart
import app.mad.libs.domain.entities.checkout.payment.Payment
import app.mad.libs.domain.entities.checkout.payment.PaymentMethod
import app.mad.libs.domain.entities.checkout.payment.SavedPaymentToken
import app.mad.libs.domain.entities.checkout.payment.SavedPaymentTokens
import app.mad.libs.domain.entities.checkout.payment.Voucher
import app.mad.libs.domain.entities.checkout.shipping.Shipping
import app.mad.libs.domain.entities.checkout.shipping.ShippingData
import app.mad.libs.domain.entities.checkout.shipping.ShippingMethod
import app.mad.libs.domain.entities.checkout.shipping.ShippingPickUpPoint
import app.mad.libs.domain.entities.customer.Address
import app.mad.libs.domain.entities.division.Division
import app.mad.libs.domain.entities.location.Coordinates
import app.mad.libs.domain.entities.order.PlacedOrder
import app.mad.libs.domain.entities.store.PhysicalStore
import app.mad.libs.domain.entities.wishlist.Wishlist
import app.mad.libs.domain.entities.wishlist.WishlistProduct
import app.mad.libs.domain.exceptions.platform.PlatformException
import app.mad.libs.mageplatform.api.b2b.AddOrderListItemsToCartMutation
import app.mad.libs.mageplatform.api.cart.AddCouponToCartMutation
import app.mad.libs.mageplatform.api.cart.AddProductsToCartMutation
import app.mad.libs.mageplatform.api.cart.CartCreateEmptyMutation
import app.mad.libs.mageplatform.api.cart.CartCustomerSummaryQuery
import app.mad.libs.mageplatform.api.cart.CartQuery
import app.mad.libs.mageplatform.api.cart.CartSummaryQuery
import app.mad.libs.mageplatform.api.cart.GetCartStatussesQuery
import app.mad.libs.mageplatform.api.cart.GetCheckoutCartQuery
import app.mad.libs.mageplatform.api.cart.MergeCartsMutation
import app.mad.libs.mageplatform.api.cart.MoveItemsToWishlistMutation
import app.mad.libs.mageplatform.api.cart.ReinstateCartMutation
import app.mad.libs.mageplatform.api.cart.RemoveAssemblyAssistanceMutation
import app.mad.libs.mageplatform.api.cart.RemoveCouponFromCartMutation
import app.mad.libs.mageplatform.api.cart.ReorderOrderMutation
import app.mad.libs.mageplatform.api.cart.SetGuestEmailOnCartMutation
import app.mad.libs.mageplatform.api.cart.SetPushNotifyTokenToCartMutation
import app.mad.libs.mageplatform.api.cart.UpdateCartItemsMutation
import app.mad.libs.mageplatform.api.delivery.CurrentShippingQuery
import app.mad.libs.mageplatform.api.delivery.SetGiftRegistryAddressOnCartMutation
import app.mad.libs.mageplatform.api.delivery.SetShippingAddressesOnCartMutation
import app.mad.libs.mageplatform.api.delivery.SetShippingAddressesWithMethodOnCartMutation
import app.mad.libs.mageplatform.api.delivery.SetShippingMethodOnCartMutation
import app.mad.libs.mageplatform.api.delivery.ShippingMethodsGuestQuery
import app.mad.libs.mageplatform.api.delivery.ShippingMethodsQuery
import app.mad.libs.mageplatform.api.giftregistry.AddGiftRegistryItemsToCartMutation
import app.mad.libs.mageplatform.api.pargo.PargoPickUpPointsQuery
import app.mad.libs.mageplatform.api.payment.AddCouponToPaymentMutation
import app.mad.libs.mageplatform.api.payment.AddMrpMoneyProductToCartMutation
import app.mad.libs.mageplatform.api.payment.ApplyGiftVoucherToCartMutation
import app.mad.libs.mageplatform.api.payment.DeleteSavedPaymentTokenMutation
import app.mad.libs.mageplatform.api.payment.GetSavedPaymentTokensQuery
import app.mad.libs.mageplatform.api.payment.PaymentGuestQuery
import app.mad.libs.mageplatform.api.payment.PaymentQuery
import app.mad.libs.mageplatform.api.payment.PlaceOrderMutation
import app.mad.libs.mageplatform.api.payment.QueryGiftVoucherBalanceQuery
import app.mad.libs.mageplatform.api.payment.RemoveCouponFromPaymentMutation
import app.mad.libs.mageplatform.api.payment.RemoveGiftCardFromCartMutation
import app.mad.libs.mageplatform.api.payment.RequestOzowPaymentInfoQuery
import app.mad.libs.mageplatform.api.payment.SetBillingAddressForGuestMutation
import app.mad.libs.mageplatform.api.payment.SetBillingAddressOnCartMutation
import app.mad.libs.mageplatform.api.payment.SetPaymentMethodOnCartMutation
import app.mad.libs.mageplatform.api.payment.SetPaymentMethodWithBillingAddressOnCartForGuestMutation
import app.mad.libs.mageplatform.api.payment.SetPaymentMethodWithBillingAddressOnCartMutation
import app.mad.libs.mageplatform.api.type.AddMrpMoneyToCartInput
import app.mad.libs.mageplatform.api.type.ApplyCouponToCartInput
import app.mad.libs.mageplatform.api.type.ApplyGiftCardToCartInput
import app.mad.libs.mageplatform.api.type.BillingAddressInput
import app.mad.libs.mageplatform.api.type.CartItemInput
import app.mad.libs.mageplatform.api.type.CartItemUpdateInput
import app.mad.libs.mageplatform.api.type.CustomizableOptionInput
import app.mad.libs.mageplatform.api.type.EnteredOptionInput
import app.mad.libs.mageplatform.api.type.Location
import app.mad.libs.mageplatform.api.type.MrpMoneytCartItemInput
import app.mad.libs.mageplatform.api.type.MrpMoneytItemInput
import app.mad.libs.mageplatform.api.type.PaymentMethodInput
import app.mad.libs.mageplatform.api.type.PlaceOrderInput
import app.mad.libs.mageplatform.api.type.RemoveCouponFromCartInput
import app.mad.libs.mageplatform.api.type.RemoveGiftCardFromCartInput
import app.mad.libs.mageplatform.api.type.SetBillingAddressOnCartInput
import app.mad.libs.mageplatform.api.type.SetGuestEmailOnCartInput
import app.mad.libs.mageplatform.api.type.SetPaymentMethodOnCartInput
import app.mad.libs.mageplatform.api.type.SetPushNotifyTokenOnCartInput
import app.mad.libs.mageplatform.api.type.SetShippingAddressesOnCartInput
import app.mad.libs.mageplatform.api.type.SetShippingMethodsOnCartInput
import app.mad.libs.mageplatform.api.type.ShippingAddressInput
import app.mad.libs.mageplatform.api.type.ShippingMethodInput
import app.mad.libs.mageplatform.api.type.UpdateCartItemsInput
import app.mad.libs.mageplatform.api.type.WishlistItemInput
import app.mad.libs.mageplatform.api.wishlist.MoveWishlistItemsToCartMutation
import app.mad.libs.mageplatform.api.wishlist.RemoveWishlistItemsMutation
import app.mad.libs.mageplatform.framework.repository.GraphQLRepository
import app.mad.libs.mageplatform.network.ApolloClientProvider
import app.mad.libs.mageplatform.repositories.cart.CartRepository
import app.mad.libs.mageplatform.repositories.cart.adapters.asCartInputAddress
import app.mad.libs.mageplatform.repositories.cart.adapters.asDomainEntity
import app.mad.libs.mageplatform.repositories.wishlist.adapters.asDomainEntity as asWishlistDomainEntity
import app.mad.libs.mageplatform.util.graphql.toCompletable
import app.mad.libs.mageplatform.util.graphql.toSingle
import app.mad.libs.mageplatform.util.graphql.toSingleAndSkipIfErrorMessage

import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.ApolloMutationCall
import com.apollographql.apollo.ApolloQueryCall
import com.apollographql.apollo.api.Input

import io.reactivex.Completable
import io.reactivex.Single

import za.renlenia.com.nosto.NostoClient
import za.renlenia.com.nosto.models.NostoOrderItem
import za.renlenia.com.nosto.models.nostoPriceToDouble

/**
 * The division is passed to every cart and wishlist fragment adapter, so all summaries built here
 * are tied to the division given at construction. nostoClient is used only by
 * recommendationsForCart.
 */
internal class CartRepositoryGraphQLProvider(apolloClientProvider: ApolloClientProvider, val division: Division, val nostoClient: NostoClient): CartRepository, GraphQLRepository {
	/**
	 * The Apollo client is read from the provider once at construction, and every query and
	 * mutation in this class goes through this same instance.
	 */
	private val client = apolloClientProvider.apolloClient

	/**
	 * Query form of the wrapper: it passes three fixed messages to toSingleAndSkipIfErrorMessage,
	 * covering out-of-stock products, an unavailable requested quantity, and setting a shipping
	 * method on an empty cart. The mutation overload below carries an identical list, so a message
	 * added to one list must also be added to the other.
	 */
	private fun <T> ApolloQueryCall<T>.toCartSafeSingle()= toSingleAndSkipIfErrorMessage(listOf("Some of the products are out of stock.", "The requested qty is not available", "The shipping method can't be set for an empty cart. Add an item to cart and try again."))
	/**
	 * Mutation counterpart of the wrapper above, with the same three messages in the same order.
	 */
	private fun <T> ApolloMutationCall<T>.toCartSafeSingle()= toSingleAndSkipIfErrorMessage(listOf("Some of the products are out of stock.", "The requested qty is not available", "The shipping method can't be set for an empty cart. Add an item to cart and try again."))

	//Queries
	override fun getCartSummary(cartId: String): Single<Cart.Summary> {
		// A null anywhere along cart, fragments and cartSummaryFragment becomes
		// PlatformException.ResponseDecodingFailed. It is thrown inside map, so RxJava delivers it
		// as the Single's error rather than throwing at the caller.
		return client.query(CartSummaryQuery(cartId)).toCartSafeSingle().map {
			it.cart?.fragments?.cartSummaryFragment?.asDomainEntity(division) ?: throw PlatformException.ResponseDecodingFailed
		}
	}

	override fun getCart(id: String): Single<Cart> {
		// GetCartMapper receives the whole response data, and the shape of the returned Cart is
		// decided there.
		return client.query(CartQuery(id)).toCartSafeSingle().map { result ->
			GetCartMapper(result)
		}
	}

	override fun createEmptyCart(): Single<String> {
		// The cart id string handed back to callers comes out of CreateEmptyCartMapper. Other
		// methods in this class then take that id as their cartId.
		return client.mutate(CartCreateEmptyMutation()).toCartSafeSingle().map { result ->
			CreateEmptyCartMapper(result)
		}
	}

	override fun getCustomerCartSummary(): Single<Cart.Summary> {
		// Unlike getCartSummary, this walks customerCart and fragments without safe calls, so no
		// ResponseDecodingFailed fallback is raised here. The customer cart is identified by the
		// client session rather than by an id argument.
		return client.query(CartCustomerSummaryQuery()).toCartSafeSingle().map { result ->
			result.customerCart.fragments.cartSummaryFragment.asDomainEntity(division)
		}
	}

	override fun getCartStatus(id: String): Single<CartStatus> {
		// Uses plain toSingle, so the three cart messages from toCartSafeSingle are not passed for
		// this status query.
		return client.query(GetCartStatussesQuery(id)).toSingle().map { result ->
			GetCartStatusMapper(result)
		}
	}

	/**
	 * The Boolean result is produced by RemoveAssemblyAssistanceMapper from the mutation response.
	 */
	override fun removeAssemblyAssistance(cartId: String): Single<Boolean> {
		return client.mutate(RemoveAssemblyAssistanceMutation(cartId)).toCartSafeSingle().map { result ->
			RemoveAssemblyAssistanceMapper(result)
		}
	}

	/**
	 * Sends both cart ids in one mutation and builds the summary from the mergeCarts cart
	 * fragment.
	 */
	override fun mergeCarts(source: String, destination: String): Single<Cart.Summary> {
		return client.mutate(MergeCartsMutation(source, destination)).toCartSafeSingle().map { result ->
			result.mergeCarts.fragments.cartSummaryFragment.asDomainEntity(division)
		}
	}

	/**
	 * Each product becomes one CartItemInput that carries the parent SKU, the simple SKU and the
	 * quantity converted to Double, so a qty of 2 is sent as 2.0. User errors are handled in map
	 * below instead of through toCartSafeSingle.
	 */
	override fun addProductsWithSkusToCarts(
		cartId: String,
		products: List<ProductConfiguration.WithSkus>
	): Single<Cart.Summary> {
		return client.mutate(AddProductsToCartMutation(
			cartId,
			products.map { productToAdd ->
				CartItemInput(
					parent_sku = productToAdd.parentSku.asInput(),
					quantity = productToAdd.qty.toDouble(),
					sku = productToAdd.simpleSku
				)
			}
		)).toSingle().map { data ->
			// Out-of-stock errors are tolerated; any other user error fails the call
			val errors = data.addProductsToCart?.user_errors?.filter {
				// A null entry is kept by this filter, because a null entry has a null message,
				// which never equals the out-of-stock text. Only entries whose message is exactly
				// that text are dropped.
				it?.message != "Some of the products are out of stock."
			}
			// errors is null when addProductsToCart or user_errors is absent, and then nothing is
			// thrown. The size check guards both that null case and an empty list.
			if (errors?.size != null && errors.isNotEmpty()) {
				// For example, the errors "out of stock" and "Invalid SKU" leave one entry after
				// the filter, which gives "An error occurred. Invalid SKU". Three remaining errors
				// fall through to the joined message below.
				if (errors.size == 1) {
					throw Exception("An error occurred. " + errors.getOrNull(0)?.message)
				}
				// filterNotNull drops null entries before their messages are joined, one per line,
				// after the "Some errors occurred. " prefix.
				throw Exception("Some errors occurred. " + errors.filterNotNull().map { it.message }.joinToString("\n"))
			}
			// The summary comes from the cart fragment returned in the same mutation response, so
			// no second fetch is needed.
			data.addProductsToCart?.cart?.fragments?.cartSummaryFragment?.asDomainEntity(division)
		}
	}

	/**
	 * Adds configured products: selected_options is built from the product's options, and each
	 * entered option becomes a uid and value pair. When enteredOptions is null, the safe-call map
	 * gives null before asInput is applied.
	 */
	override fun addProductsToCarts(
		cartId: String,
		products: List<ProductConfiguration.WithOptions>
	): Single<Cart.Summary> {
		return client.mutate(AddProductsToCartMutation(
			cartId,
			products.map { productToAdd ->
				CartItemInput(
					quantity = productToAdd.qty.toDouble(),
					selected_options = productToAdd.options.asInput(),
					sku = productToAdd.sku,
					entered_options= productToAdd.enteredOptions?.map { option ->
						EnteredOptionInput(
							uid = option.uid,
							value = option.value
						)
					}.asInput()
				)
			}
		)).toSingle().map { data ->
			// Out-of-stock errors are tolerated; any other user error fails the call
			val errors = data.addProductsToCart?.user_errors?.filter {
				// Same tolerance as addProductsWithSkusToCarts: only the exact out-of-stock
				// message is ignored.
				it?.message != "Some of the products are out of stock."
			}
			// The same null and empty guard as the SKU variant applies to errors here.
			if (errors?.size != null && errors.isNotEmpty()) {
				if (errors.size == 1) {
					throw Exception("An error occurred. " + errors.getOrNull(0)?.message)
				}
				// Two or more remaining errors are joined with newlines, and nulls are removed
				// first.
				throw Exception("Some errors occurred. " + errors.filterNotNull().map { it.message }.joinToString("\n"))
			}
			data.addProductsToCart?.cart?.fragments?.cartSummaryFragment?.asDomainEntity(division)
		}
	}

	/**
	 * The registry item uid goes in with Input.optional, so it is left out of the request when the
	 * product has no uid. The result is read from the addProductsToCart field, and the same
	 * user-error handling as the other add methods applies.
	 */
	override fun addGiftRegistryItemsToCart(
		registryId: String,
		cartId: String,
		cartItems: List<ProductConfiguration.WithOptions>
	): Single<Cart.Summary> {
		return client.mutate(AddGiftRegistryItemsToCartMutation(
			cartId,
			cartItems.map { productToAdd ->
				CartItemInput(
					giftregistry_item_uid= Input.optional(productToAdd.giftRegistryItemUid),
					quantity = productToAdd.qty.toDouble(),
					selected_options = productToAdd.options.asInput(),
					sku = productToAdd.sku
				)
			}
		)).toSingle().map { data ->
			// Out-of-stock errors are tolerated; any other user error fails the call
			val errors = data.addProductsToCart?.user_errors?.filter {
				it?.message != "Some of the products are out of stock."
			}
			if (errors?.size != null && errors.isNotEmpty()) {
				if (errors.size == 1) {
					throw Exception("An error occurred. " + errors.getOrNull(0)?.message)
				}
				throw Exception("Some errors occurred. " + errors.filterNotNull().map { it.message }.joinToString("\n"))
			}
			data.addProductsToCart?.cart?.fragments?.cartSummaryFragment?.asDomainEntity(division)
		}
	}

	override fun addOrderListItemsToCart(
		cartId: String,
		listId: String,
		itemIds: List<String>
	): Single<Cart.Summary> {
		// The mutation is built only from listId and itemIds. The summary is read from
		// addRequisitionListItemsToCart.
		return client.mutate(AddOrderListItemsToCartMutation(
			listId = listId,
			itemIds = itemIds
		)).toSingle().map {
			it.addRequisitionListItemsToCart?.cart?.fragments?.cartSummaryFragment?.asDomainEntity(division)
		}
	}

	/**
	 * The Cart returned comes from ReinstateCartMapper applied to the mutation data.
	 */
	override fun reinstateCart(cartId: String): Single<Cart> {
		return client.mutate(ReinstateCartMutation(cartId)).toCartSafeSingle().map {
			ReinstateCartMapper(it)
		}
	}

	override fun checkoutCart(cartId: String): Single<CheckoutCart> {
		// Checkout details come from a separate query, and CheckoutCartMapper turns its data into
		// a CheckoutCart.
		return client.query(GetCheckoutCartQuery(cartId)).toCartSafeSingle().map {
			CheckoutCartMapper(it)
		}
	}

	//Saved Payments
	override fun deletePaymentToken(savedPaymentToken: SavedPaymentToken): Completable {
		// Only the token's hash is sent. The Completable finishes without data, or errors as
		// decided by toCompletable.
		return client.mutate(DeleteSavedPaymentTokenMutation(savedPaymentToken.hash)).toCompletable()
	}

	//Guest
	override fun setGuestEmail(email: String, cartId: String): Completable {
		// The email and cart id go in one input object, and the response data is not mapped.
		return client.mutate(SetGuestEmailOnCartMutation(
			SetGuestEmailOnCartInput(
				email= email,
				cart_id= cartId
			)
		)).toCompletable()
	}

	// MrpMoney
	override fun addMrpMoneyPaymentToBag(cartId: String, amount: Double): Single<Cart> {
		// Adds a single cart item whose data is built from the requested amount, 1.0 and the fixed
		// string "mrpmoney-balance". This call uses plain toSingle, not the cart-safe wrapper.
		return client.mutate(AddMrpMoneyProductToCartMutation(AddMrpMoneyToCartInput(
			cart_id = cartId,
			cart_items = listOf(MrpMoneytCartItemInput(data = MrpMoneytItemInput(amount,1.0,"mrpmoney-balance")))
		))).toSingle().map {
			AddMrpMoneyPaymentToBagMapper(it)
		}
	}

	//Cart
	override fun removeItems(cartId: String, cartItems: List<CartProduct>): Single<Cart> {
		// All items go in one mutation, each with quantity 0.0. Input.fromNullable always sends
		// the quantity field, while Input.optional leaves cart_item_id out when an item's id is
		// null.
		return client.mutate(UpdateCartItemsMutation(
			UpdateCartItemsInput(
				cart_id = cartId,
				cart_items = cartItems.map { cartItem ->
					CartItemUpdateInput(
						cart_item_id = Input.optional(cartItem.id),
						quantity = Input.fromNullable(0.0)
					)
				}
			).asInput()
		)).toCartSafeSingle().map {
			RemoveItemsMapper(it)
		}
	}

	override fun moveItemToWishlist(cartId: String, cartItems: List<CartProduct>): Single<Cart> {
		// One mutation both adds the items to wishlist "0" and updates the same items in the cart
		// to quantity 0.0. Each wishlist entry carries the cart quantity, the variant SKU and the
		// parent product SKU. Both lists are built from cartItems in the same order.
		return client.mutate(MoveItemsToWishlistMutation(
			wishlistId = "0",
			wishlistItems = cartItems.map { cartItem ->
				WishlistItemInput(
					quantity = cartItem.qty.toDouble(),
					sku = cartItem.variantSku,
					parent_sku = Input.optional(cartItem.product.sku)
				)
			},
			cartId = cartId,
			items = cartItems.map {
				// This cart-side update is the same zero-quantity input that removeItems sends.
				CartItemUpdateInput(
					cart_item_id = Input.optional(it.id),
					quantity = Input.fromNullable(0.0)
				)
			}
		)).toCartSafeSingle().map {
			MoveItemToWishlistMapper(it)
		}
	}

	override fun removeItemsById(cartId: String, cartItems: List<String>): Single<Cart> {
		// Takes raw item id strings instead of CartProduct and wraps them with asInput. Otherwise
		// it matches removeItems: every listed id is sent with quantity 0.0.
		return client.mutate(UpdateCartItemsMutation(
			UpdateCartItemsInput(
				cart_id = cartId,
				cart_items = cartItems.map { cartItem ->
					CartItemUpdateInput(
						cart_item_id = cartItem.asInput(),
						quantity = 0.0.asInput()
					)
				}
			).asInput()
		)).toCartSafeSingle().map {
			RemoveItemsByIdMapper(it)
		}
	}

	override fun updateCartItems(cartId: String, cartItems: List<CartProduct>): Single<Cart> {
		// Sends each item's current qty as the quantity to store, so an item whose qty is 3 goes
		// out as 3.0. Callers set qty on the CartProduct before calling.
		return client.mutate(UpdateCartItemsMutation(
			UpdateCartItemsInput(
				cart_id = cartId,
				cart_items = cartItems.map { cartItem ->
					CartItemUpdateInput(
						cart_item_id = Input.optional(cartItem.id),
						quantity = Input.fromNullable(cartItem.qty.toDouble())
					)
				}
			).asInput()
		)).toCartSafeSingle().map {
			UpdateCartItemsMapper(it)
		}
	}

	override fun updateCartCheckboxOptions(cartId: String, cartItem: CartProduct, newOptionState: Boolean): Single<Cart> {
		// "0" is the option id sent when the checkbox is being cleared. It is replaced by the
		// item's own optionId only when newOptionState is true.
		var optionId: String? = "0"
		if(newOptionState) {
			optionId = cartItem.checkboxOption?.optionId
		}
		val optionTypeId = cartItem.checkboxOption?.optionTypeId
		// Both ids must be non-null, or the method returns Single.error without making any
		// request. optionId must also parse as an Int, because toInt runs while the request is
		// built, before any Single exists. For example, clearing a box sends id 0, and checking
		// one with optionId "12" sends id 12; in both cases the value is optionTypeId.
		if(optionId != null && optionTypeId != null) {
			return client.mutate(UpdateCartItemsMutation(
				UpdateCartItemsInput(
					cart_id = cartId,
					cart_items = listOf(
						CartItemUpdateInput(
							cart_item_id = Input.optional(cartItem.id),
							customizable_options = listOf(
								CustomizableOptionInput(
									id = optionId.toInt().asInput(),
									value_string = optionTypeId.toString()
								)
							).asInput(),
							quantity = cartItem.qty.toDouble().asInput()
						)
					)
				).asInput()
			)).toCartSafeSingle().map {
				UpdateCartCheckboxOptionsMapper(it)
			}
		} else {
			// A missing checkboxOption or missing ids reach this error branch rather than a
			// network call.
			return Single.error(Exception("Invalid configuration for checkbox"))
		}
	}

	override fun addCoupon(cartId: String, coupon: String): Single<Cart> {
		// The coupon code and cart id go in one ApplyCouponToCartInput, and AddCouponMapper gives
		// the updated Cart.
		return client.mutate(AddCouponToCartMutation(
			ApplyCouponToCartInput(
				cart_id = cartId,
				coupon_code = coupon
			).asInput()
		)).toCartSafeSingle().map { AddCouponMapper(it) }
	}

	override fun removeCoupon(cartId: String): Single<Cart> {
		// The remove input carries only the cart id, and no coupon code.
		return client.mutate(RemoveCouponFromCartMutation(
			RemoveCouponFromCartInput(
				cart_id = cartId
			).asInput()
		)).toCartSafeSingle().map { RemoveCouponFromCartMapper(it) }
	}

	//Delivery
	override fun getShippingMethods(cartId: String, isGuestCheckout: Boolean): Single<ShippingData> {
		// Guest checkout picks a different query and mapper pair, and both pairs produce
		// ShippingData.
		return if(isGuestCheckout) {
			client.query(ShippingMethodsGuestQuery(cartId))
				.toCartSafeSingle().map { ShippingMethodsGuestMapper(it) }
		} else {
			client.query(ShippingMethodsQuery(cartId))
				.toCartSafeSingle().map { ShippingMethodsMapper(it) }
		}
	}

	override fun getCurrentShipping(cartId: String, isGuest: Boolean): Single<Shipping> {
		// One query, CurrentShippingQuery, serves guest and customer carts alike, so isGuest does
		// not change the request.
		return client.query(CurrentShippingQuery(
				cartId
		)).toCartSafeSingle().map({ result -> (GetCurrentShippingMapper(result)) })
	}

	override fun setShippingAddress(cartId: String, customerAddressId: Int): Single<Shipping> {
		// A saved customer address is referenced by id only. Its response is mapped by
		// SetShippingAddressMapper, while the full-address overload below uses
		// SetShippingAddressMapper2.
		return client.mutate(SetShippingAddressesOnCartMutation(
				createShippingAddressOnCartInput(
					cartId = cartId,
					address = ShippingAddressInput(
						customer_address_id = customerAddressId.asInput()
					)
				).asInput()
		)).toCartSafeSingle().map({ result -> (SetShippingAddressMapper(result)) })
	}

	override fun setShippingAddress(cartId: String, address: Address): Single<Shipping> {
		// A full address is converted with asCartInputAddress and sent in place of a customer
		// address id.
		return client.mutate(SetShippingAddressesOnCartMutation(
			createShippingAddressOnCartInput(
				cartId = cartId,
				address = ShippingAddressInput(
					address = address.asCartInputAddress().asInput()
				)
			).asInput()
		)).toCartSafeSingle().map({ result -> (SetShippingAddressMapper2(result)) })
	}

	override fun setGiftRegistryAddressOnCart(cartId: String, customerAddressId: Int, method: ShippingMethod): Single<Shipping> {
		// The mutation takes only the cart id and the registry address id.
		return client.mutate(SetGiftRegistryAddressOnCartMutation(
			cartId = cartId,
			giftRegistryAddressId = customerAddressId
		)).toCartSafeSingle().map({ result -> (SetGiftRegistryAddressOnCartMapper(result)) })
	}

	override fun setShippingMethod(cartId: String, method: ShippingMethod): Single<Shipping> {
		// The method is wrapped as a one-element shipping_methods list built by the two helpers
		// below.
		return client.mutate(SetShippingMethodOnCartMutation(
				createShippingMethodsOnCartInput(
						cartId,
						createShippingMethodInput(method)
				)
		)).toCartSafeSingle().map { SetShippingMethodMapper(it) }
	}

	/**
	 * Produces the input as an already-wrapped Input. Callers pass it straight to the mutation,
	 * unlike the address helper.
	 */
	private fun createShippingMethodsOnCartInput(cartId: String, method: ShippingMethodInput): Input<SetShippingMethodsOnCartInput> {
		return SetShippingMethodsOnCartInput(
				cart_id = cartId,
				shipping_methods = listOf(method)
		).asInput()
	}

	/**
	 * Only the carrier and method codes of the ShippingMethod are carried into the request.
	 */
	private fun createShippingMethodInput(method: ShippingMethod): ShippingMethodInput {
		return ShippingMethodInput(
				carrier_code = method.carrierCode,
				method_code = method.methodCode
		)
	}

	/**
	 * Returns an unwrapped input holding a one-address list. Callers add asInput themselves, which
	 * the combined mutations below need.
	 */
	private fun createShippingAddressOnCartInput(cartId: String, address: ShippingAddressInput): SetShippingAddressesOnCartInput {
		return SetShippingAddressesOnCartInput(
			cart_id = cartId,
			shipping_addresses = listOf(address)
		)
	}

	override fun setShippingAddressWithMethod(
		cartId: String,
		customerAddressId: Int,
		method: ShippingMethod
	): Single<Shipping> {
		// Sets the saved address and the shipping method in one mutation. Both inputs are built
		// from the same cartId.
		return client.mutate(SetShippingAddressesWithMethodOnCartMutation(
			address = createShippingAddressOnCartInput(
				cartId = cartId,
				address = ShippingAddressInput(
					customer_address_id = customerAddressId.asInput()
				)
			).asInput(),
			method = createShippingMethodsOnCartInput(
				cartId = cartId,
				method = createShippingMethodInput(method)
			)
		)).toCartSafeSingle().map {
			SetShippingAddressWithMethodMapper(it)
		}
	}

	override fun setShippingAddressWithMethod(
		cartId: String,
		address: Address,
		method: ShippingMethod
	): Single<Shipping> {
		// Full-address form of the combined mutation. Its response goes through the same
		// SetShippingAddressWithMethodMapper as the customer-address form.
		return client.mutate(SetShippingAddressesWithMethodOnCartMutation(
			address = createShippingAddressOnCartInput(
				cartId = cartId,
				address = ShippingAddressInput(
					address = address.asCartInputAddress().asInput()
				)
			).asInput(),
			method = createShippingMethodsOnCartInput(
				cartId = cartId,
				method = createShippingMethodInput(method)
			)
		)).toCartSafeSingle().map {
			SetShippingAddressWithMethodMapper(it)
		}
	}

	override fun setShippingAddressAsBillingAddress(cartId: String, address: Address): Single<Shipping> {
		// same_as_shipping is passed as true here, whereas setBillingAddress and the payment
		// methods pass false.
		return client.mutate(SetBillingAddressOnCartMutation(
			setBillingAddressOnCartInputWithAddress(address, cartId, true).asInput()
		)).toCartSafeSingle().map({ result -> (SetShippingAddressAsBillingAddressMapper(result)) })
	}

	override fun setShippingAddressAsBillingAddress(cartId: String, customerAddressId: Int): Single<Shipping> {
		// Customer-address-id form, also with same_as_shipping true, mapped by
		// SetShippingAddressAsBillingAddressMapper2.
		return client.mutate(SetBillingAddressOnCartMutation(
			setBillingAddressOnCartInputWithCustomerId(customerAddressId, cartId, true).asInput()
		)).toCartSafeSingle().map({ result -> (SetShippingAddressAsBillingAddressMapper2(result)) })
	}

	//Store Locators
	override fun setShippingStore(cartId: String, store: PhysicalStore): Single<Shipping> {
		// A store is sent both as a converted address and as mrp_pickup_location_code set to its
		// storeId.
		return client.mutate(SetShippingAddressesOnCartMutation(
			createShippingAddressOnCartInput(
				cartId = cartId,
				address = ShippingAddressInput(
					address = store.asCartInputAddress().asInput(),
					mrp_pickup_location_code = store.storeId.asInput()
				)
			).asInput()
		)).toCartSafeSingle().map({ result -> (SetShippingStoreMapper(result)) })
	}

	//Pargo
	override fun setShippingPickUpLocation(cartId: String, location: ShippingPickUpPoint): Single<Shipping> {
		// A pick-up point is sent the same way as a store, with its id as the pickup location
		// code.
		return client.mutate(SetShippingAddressesOnCartMutation(
			createShippingAddressOnCartInput(
				cartId = cartId,
				address = ShippingAddressInput(
					address = location.asCartInputAddress().asInput(),
					mrp_pickup_location_code = location.id.asInput()
				)
			).asInput()
		)).toCartSafeSingle().map({ result -> (SetShippingPickUpLocationMapper(result)) })
	}

	override fun setShippingPickUpLocationWithMethod(
		cartId: String,
		location: ShippingPickUpPoint,
		method: ShippingMethod
	): Single<Shipping> {
		// Combines the pick-up point address and code with a shipping method in one mutation.
		return client.mutate(SetShippingAddressesWithMethodOnCartMutation(
			address = createShippingAddressOnCartInput(
				cartId = cartId,
				address = ShippingAddressInput(
					address = location.asCartInputAddress().asInput(),
					mrp_pickup_location_code = location.id.asInput()
				)
			).asInput(),
			method = createShippingMethodsOnCartInput(
				cartId = cartId,
				method = createShippingMethodInput(method)
			)
		)).toCartSafeSingle().map {
			SetShippingPickUpLocationWithMethodMapper(it)
		}
	}

	//Store Locator With Method

	override fun setShippingStoreWithMethod(
		cartId: String,
		store: PhysicalStore,
		method: ShippingMethod
	): Single<Shipping> {
		// Store form of the combined address-and-method mutation, using storeId as the pickup
		// location code.
		return client.mutate(SetShippingAddressesWithMethodOnCartMutation(
			address = createShippingAddressOnCartInput(
				cartId = cartId,
				address = ShippingAddressInput(
					address = store.asCartInputAddress().asInput(),
					mrp_pickup_location_code = store.storeId.asInput()
				)
			).asInput(),
			method = createShippingMethodsOnCartInput(
				cartId = cartId,
				method = createShippingMethodInput(method)
			)
		)).toCartSafeSingle().map {
			SetShippingStoreWithMethodMapper(it)
		}
	}

	//Payment

	override fun getPayment(cartId: String, isGuestCheckout: Boolean): Single<Payment> {
		// Non-guest carts use PaymentQuery, and guest carts use PaymentGuestQuery with their own
		// mapper.
		return if(!isGuestCheckout) {
			client.query(PaymentQuery(
				cartId
			)).toCartSafeSingle().map({ result -> (GetPaymentMapper(result)) })
		} else {
			client.query(PaymentGuestQuery(
				cartId
			)).toCartSafeSingle().map({ result -> (GetGuestPaymentMapper(result)) })
		}
	}

	override fun setPaymentMethod(
			cartId: String,
			method: PaymentMethod,
			token: SavedPaymentToken?
	): Single<Payment> {
		// The optional saved token is folded into the payment method input by
		// buildSetPaymentMethodOnCartInput.
		return client.mutate(SetPaymentMethodOnCartMutation(
				buildSetPaymentMethodOnCartInput(cartId, method, token)
		)).toCartSafeSingle().map { SetPaymentMethodMapper(it) }
	}

	override fun getPickUpPoints(
		name: String?,
		location: Pair<Coordinates, Int>?,
		limit: Int?
	): Single<List<ShippingPickUpPoint>> {
		// Uses plain toSingle, so the cart-safe messages do not apply to this query.
		return client.query(PargoPickUpPointsQuery(
			name = name.asInput(),
			location = location?.let {
				// The pair holds coordinates and a radius, so Pair(coords, 5) sends radius 5.0. A
				// null pair sends location as Input.absent().
				Location(
					latitude = it.first.latitude,
					longitude = it.first.longitude,
					radius = it.second.toDouble().asInput()
				).asInput<Location?>()
			} ?: Input.absent(),
			limit = limit.asInput()
		)).toSingle()
			.map { PickUpPointsMapper(it) }
	}

	private fun buildSetPaymentMethodOnCartInput(cartId: String, method: PaymentMethod, savedPaymentToken: SavedPaymentToken?): Input<SetPaymentMethodOnCartInput> {
		// When the token or its hash is null, token_hash becomes Input.absent() and is left out of
		// the request.
		return SetPaymentMethodOnCartInput(
				cart_id = cartId,
				payment_method = PaymentMethodInput(
					code = method.code,
					token_hash = savedPaymentToken?.hash?.asInput() ?: Input.absent()
				)
		).asInput()
	}

	override fun setBillingAddress(cartId: String, customerAddressId: Int): Single<Payment> {
		// Sets billing from a saved address id with same_as_shipping false.
		return client.mutate(SetBillingAddressOnCartMutation(
			setBillingAddressOnCartInputWithCustomerId(customerAddressId, cartId, false).asInput()
		)).toCartSafeSingle().map({ result -> (SetBillingAddressMapper(result)) })
	}

	override fun setBillingAddress(cartId: String, address: Address): Single<Payment> {
		// Sets billing from a full address with same_as_shipping false, using a mapper distinct
		// from the id form.
		return client.mutate(SetBillingAddressOnCartMutation(
			setBillingAddressOnCartInputWithAddress(address, cartId, false).asInput()
		)).toCartSafeSingle().map({ result -> (SetBillingAddressOnCartMapper(result)) })
	}

	/**
	 * Shared by the billing, shipping-as-billing and payment-with-billing methods. sameAsShipping
	 * is the only flag that differs between callers.
	 */
	private fun setBillingAddressOnCartInputWithAddress(address: Address, cartId: String, sameAsShipping: Boolean): SetBillingAddressOnCartInput {
		return SetBillingAddressOnCartInput(
			billing_address = BillingAddressInput(
				address = address.asCartInputAddress().asInput(),
				same_as_shipping = sameAsShipping.asInput()
			),
			cart_id = cartId
		)
	}

	/**
	 * Id-based counterpart of the builder above, with the same sameAsShipping handling.
	 */
	private fun setBillingAddressOnCartInputWithCustomerId(customerAddressId: Int, cartId: String, sameAsShipping: Boolean): SetBillingAddressOnCartInput {
		return SetBillingAddressOnCartInput(
			billing_address = BillingAddressInput(
				customer_address_id = customerAddressId.asInput(),
				same_as_shipping = sameAsShipping.asInput()
			),
			cart_id = cartId
		)
	}

	override fun setPaymentMethodWithBillingAddress(
		cartId: String,
		method: PaymentMethod,
		token: SavedPaymentToken?,
		customerAddressId: Int
	): Single<Payment> {
		// Sends the payment method and the billing address by saved id in one mutation, with both
		// inputs keyed to the same cartId.
		return client.mutate(SetPaymentMethodWithBillingAddressOnCartMutation(
				buildSetPaymentMethodOnCartInput(cartId, method, token),
				setBillingAddressOnCartInputWithCustomerId(customerAddressId, cartId, false).asInput()
		)).toCartSafeSingle().map { SetPaymentMethodWithBillingAddressMapper(it) }
	}

	override fun setPaymentMethodWithBillingAddress(
		cartId: String,
		method: PaymentMethod,
		token: SavedPaymentToken?,
		address: Address
	): Single<Payment> {
		// Full-address form of the combined payment and billing mutation.
		return client.mutate(SetPaymentMethodWithBillingAddressOnCartMutation(
				buildSetPaymentMethodOnCartInput(cartId, method, token),
				setBillingAddressOnCartInputWithAddress(address, cartId, false).asInput()
		)).toCartSafeSingle().map { SetPaymentMethodWithBillingAddressMapper2(it) }
	}

	//Guest Payment
	override fun setPaymentMethodWithBillingAddressForGuest(cartId: String, method: PaymentMethod, token: SavedPaymentToken?, address: Address): Single<Payment> {
		// Also sets the guest email, taken from the billing address. If the address has no email,
		// the exception is thrown while the arguments are built, so it escapes to the caller
		// instead of arriving through the Single.
		return client.mutate(SetPaymentMethodWithBillingAddressOnCartForGuestMutation(
				buildSetPaymentMethodOnCartInput(cartId, method, token),
				setBillingAddressOnCartInputWithAddress(address, cartId, false).asInput(),
				SetGuestEmailOnCartInput(
					cart_id = cartId,
					email = address.email ?: throw Exception("Email is required for guest checkout")
				).asInput()
		)).toCartSafeSingle().map { SetPaymentMethodWithBillingAddressForGuestMapper(it) }
	}

	override fun setBillingAddressForGuest(
		cartId: String,
		address: Address
	): Single<Payment> {
		// Sets the billing address and the guest email together. It has the same synchronous
		// exception when the address email is null.
		return client.mutate(SetBillingAddressForGuestMutation(
			setBillingAddressOnCartInputWithAddress(address, cartId, false).asInput(),
			SetGuestEmailOnCartInput(
				cart_id = cartId,
				email = address.email ?: throw Exception("Email is required for guest checkout")
			).asInput()
		)).toCartSafeSingle().map { SetBillingAddressForGuestMapper(it) }
	}

	//Giftcard
	override fun applyGiftVoucher(cartId: String, code: String, reference: String): Single<Payment> {
		// Cart id, code and reference are passed positionally to ApplyGiftCardToCartInput.
		return client.mutate(ApplyGiftVoucherToCartMutation(
			ApplyGiftCardToCartInput(cartId, code, reference).asInput()
		)).toCartSafeSingle().map {
			ApplyGiftVoucherMapper(it)
		}
	}

	override fun removeGiftVoucher(cartId: String, code: String): Single<Payment> {
		// The explicit nullable type argument on asInput makes the wrapper's type match the
		// nullable input type.
		return client.mutate(RemoveGiftCardFromCartMutation(
			RemoveGiftCardFromCartInput(cartId, code).asInput<RemoveGiftCardFromCartInput?>()
		)).toCartSafeSingle().map {
			RemoveGiftVoucherMapper(it)
		}
	}

	override fun queryVoucherBalance(voucherNumber: String, ref: String): Single<Voucher> {
		// Balance lookup needs no cart and uses plain toSingle.
		return client.query(QueryGiftVoucherBalanceQuery(voucherNumber, ref)).toSingle().map {
			QueryVoucherBalanceMapper(it)
		}
	}

	override fun applyCoupon(cartId: String, coupon: String): Single<Payment> {
		// The same ApplyCouponToCartInput as addCoupon, but this mutation returns Payment data
		// mapped by ApplyCouponMapper.
		return client.mutate(AddCouponToPaymentMutation(
			ApplyCouponToCartInput(
				cart_id = cartId,
				coupon_code = coupon
			).asInput()
		)).toCartSafeSingle().map { ApplyCouponMapper(it) }
	}

	override fun getSavedPaymentTokens(): Single<SavedPaymentTokens> {
		// Tokens belong to the signed-in customer, so no cart id is sent.
		return client.query(GetSavedPaymentTokensQuery()).toCartSafeSingle().map { result ->
			SavedPaymentTokensMapper(result)
		}
	}

	override fun removeCoupon(cartId: String, coupon: String): Single<Payment> {
		// Payment-side coupon removal sends only the cart id.
		return client.mutate(RemoveCouponFromPaymentMutation(
			RemoveCouponFromCartInput(
				cart_id = cartId
			).asInput()
		)).toCartSafeSingle().map { RemoveCouponFromPaymentMapper(it) }
	}


	override fun placeOrder(cartId: String): Single<PlacedOrder> {
		// PlacedOrder comes from PlaceOrderMapper applied to the mutation response.
		return client.mutate(PlaceOrderMutation(
			PlaceOrderInput(cartId).asInput()
		)).toCartSafeSingle().map { PlaceOrderMapper(it) }
	}

	override fun removeWishlistItems(items: List<WishlistProduct>): Single<Wishlist> {
		// Wishlist item ids are converted to strings for the mutation. A missing wishlist fragment
		// in the response becomes PlatformException.UnexpectedNullException.
		return client.mutate(RemoveWishlistItemsMutation(
			items.map { it.id.toString() }
		)).toSingle().map {
			it.removeProductsFromWishlist?.wishlist?.fragments?.wishlistFragment?.asWishlistDomainEntity(division) ?: throw PlatformException.UnexpectedNullException
		}
	}

	override fun moveWishlistItemsToCart(
		wishListId: String,
		items: List<WishlistProduct>
	): Single<Wishlist> {
		// The wishlist is read from the addWishlistItemsToCart result and mapped with the wishlist
		// adapter and the division.
		return client.mutate(MoveWishlistItemsToCartMutation(
			wishlistItemsIds = items.map { it.id.toString() },
			wishlistId = wishListId
		)).toCartSafeSingle().map { result ->
			result.addWishlistItemsToCart?.wishlist?.fragments?.wishlistFragment?.asWishlistDomainEntity(
				division
			)
		}
	}

	override fun reorderOrder(orderNumber: String): Single<Cart.Summary> {
		// The order is referenced by number only. A missing cart fragment raises
		// PlatformException.UnexpectedNullException.
		return client.mutate(ReorderOrderMutation(orderNumber)).toCartSafeSingle().map {
			it.reorderItems?.cart?.fragments?.cartSummaryFragment?.asDomainEntity(division) ?: throw PlatformException.UnexpectedNullException
		}
	}

	override fun getThirdPartyPayloadData(orderNumber: String): Single<String> {
		// The payload string comes from RequestOzowPaymentInfoQuery through
		// ThirdPartyPayloadDataMapper, using plain toSingle.
		return client.query(RequestOzowPaymentInfoQuery(orderNumber)).toSingle().map {
			ThirdPartyPayloadDataMapper(it)
		}
	}

	override fun setPushTokenOnCart(cartId: String, token: String): Completable {
		// The cart id and token go positionally into the input. The Completable carries no
		// response data.
		return client.mutate(SetPushNotifyTokenToCartMutation(
				SetPushNotifyTokenOnCartInput(cartId, token).asInput()
		)).toCompletable()
	}

	override fun recommendationsForCart(
		cartValue: Double,
		cart: Cart,
		currentCurrency: String
	): Single<List<NostoCategory>> {
		// Each cart line becomes a NostoOrderItem built from the product name, id as a string,
		// SKU, the given currency, the simple price converted by nostoPriceToDouble, and the line
		// qty. cartValue is passed through unchanged.
		return nostoClient.recommendedCartProducts(
			cartValue,
			cart.items.map { NostoOrderItem(
				it.product.name,
				it.product.id.toString(),
				it.product.sku,
				currentCurrency,
				(it.product.price.simplePrice).nostoPriceToDouble(),
				it.qty)
			}
		).map { RecommendationsForCartMapper(it) }
	}

}
