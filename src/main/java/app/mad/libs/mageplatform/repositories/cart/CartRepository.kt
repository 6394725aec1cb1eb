/*
 * Declares the cart and checkout contract as RxJava calls, where each operation returns a Single
 * that emits the resulting entity (Cart, Cart.Summary, Shipping, Payment and others) or a
 * Completable when nothing is emitted. Most operations are keyed by a cart id String, which
 * createEmptyCart emits, and that id threads through item, shipping, payment and placeOrder calls.
 * Several operations come as overloads that take either a full Address or a saved customer address
 * Int id, and guest variants sit beside customer ones.
 */
package app.mad.libs.mageplatform.repositories.cart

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
import app.mad.libs.domain.entities.location.Coordinates
import app.mad.libs.domain.entities.order.PlacedOrder
import app.mad.libs.domain.entities.store.PhysicalStore
import app.mad.libs.domain.entities.wishlist.Wishlist
import app.mad.libs.domain.entities.wishlist.WishlistProduct

import io.reactivex.Completable
import io.reactivex.Single

interface CartRepository {
    /**
     * getCart emits the full Cart, whereas getCartSummary and the add and merge operations emit
     * only a Cart.Summary.
     */
    fun getCart(id: String): Single<Cart>

    fun createEmptyCart(): Single<String>

    fun getCartSummary(cartId: String): Single<Cart.Summary>

    /**
     * Products here are described by their selected options; addProductsWithSkusToCarts takes
     * concrete SKUs instead, and both emit a summary.
     */
    fun addProductsToCarts(cartId: String, products: List<ProductConfiguration.WithOptions>): Single<Cart.Summary>

    fun addProductsWithSkusToCarts(cartId: String, products: List<ProductConfiguration.WithSkus>): Single<Cart.Summary>

    /**
     * Items are given as id strings here and as CartProduct entities in removeItems; both emit the
     * updated Cart.
     */
    fun removeItemsById(cartId: String, cartItems: List<String>): Single<Cart>

    fun removeItems(cartId: String, cartItems: List<CartProduct>): Single<Cart>

    fun updateCartItems(cartId: String, cartItems: List<CartProduct>): Single<Cart>

    fun updateCartCheckboxOptions(cartId: String, cartItem: CartProduct, newOptionState: Boolean): Single<Cart>

    fun moveItemToWishlist(cartId: String, cartItems: List<CartProduct>): Single<Cart>

    /**
     * Takes two cart ids, source and destination, and emits a single Cart.Summary.
     */
    fun mergeCarts(source: String, destination: String): Single<Cart.Summary>

    fun getCurrentShipping(cartId: String, isGuest: Boolean): Single<Shipping>

    fun setShippingAddress(cartId: String, address: Address): Single<Shipping>

    /**
     * Overloads taking customerAddressId name a saved address by its Int id instead of sending a
     * full Address.
     */
    fun setShippingAddress(cartId: String, customerAddressId: Int): Single<Shipping>

    fun setShippingMethod(cartId: String, method: ShippingMethod): Single<Shipping>

    fun setShippingAddressWithMethod(cartId: String, address: Address, method: ShippingMethod): Single<Shipping>

    fun setShippingAddressWithMethod(cartId: String, customerAddressId: Int, method: ShippingMethod): Single<Shipping>

    fun setShippingAddressAsBillingAddress(cartId: String, address: Address): Single<Shipping>

    fun setShippingAddressAsBillingAddress(cartId: String, customerAddressId: Int): Single<Shipping>

    /**
     * Needs no cart id, and every filter may be null; location pairs Coordinates with an Int.
     */
    fun getPickUpPoints(name: String?, location: Pair<Coordinates, Int>?, limit: Int?): Single<List<ShippingPickUpPoint>>

    fun setShippingPickUpLocation(cartId: String, location: ShippingPickUpPoint): Single<Shipping>

    fun setShippingPickUpLocationWithMethod(cartId: String, location: ShippingPickUpPoint, method: ShippingMethod): Single<Shipping>

    fun setShippingStore(cartId: String, store: PhysicalStore): Single<Shipping>

    fun setShippingStoreWithMethod(cartId: String, store: PhysicalStore, method: ShippingMethod): Single<Shipping>

    fun getPayment(cartId: String, isGuestCheckout: Boolean): Single<Payment>

    fun getCartStatus(id: String): Single<CartStatus>

    fun reinstateCart(cartId: String): Single<Cart>

    /**
     * token may be null; the billing-address variants below add either a saved address id or a
     * full Address.
     */
    fun setPaymentMethod(cartId: String, method: PaymentMethod, token: SavedPaymentToken?): Single<Payment>

    fun setPaymentMethodWithBillingAddress(
        cartId: String,
        method: PaymentMethod,
        token: SavedPaymentToken?,
        customerAddressId: Int
    ): Single<Payment>

    fun setPaymentMethodWithBillingAddress(
        cartId: String,
        method: PaymentMethod,
        token: SavedPaymentToken?,
        address: Address
    ): Single<Payment>

    fun setPaymentMethodWithBillingAddressForGuest(
        cartId: String,
        method: PaymentMethod,
        token: SavedPaymentToken?,
        address: Address
    ): Single<Payment>

    /**
     * This and setGuestEmail return Completable, so they signal only success or failure.
     */
    fun setPushTokenOnCart(cartId: String, token: String): Completable

    fun setGuestEmail(email: String, cartId: String): Completable

    fun setBillingAddress(cartId: String, customerAddressId: Int): Single<Payment>

    fun setBillingAddress(cartId: String, address: Address): Single<Payment>

    fun setBillingAddressForGuest(cartId: String, address: Address): Single<Payment>

    fun placeOrder(cartId: String): Single<PlacedOrder>

    fun getThirdPartyPayloadData(orderNumber: String): Single<String>

    /**
     * applyCoupon and removeCoupon with a coupon emit Payment, while addCoupon and removeCoupon
     * with only a cart id emit Cart; the two removeCoupon overloads differ only by the coupon
     * argument.
     */
    fun applyCoupon(cartId: String, coupon: String): Single<Payment>

    fun removeCoupon(cartId: String, coupon: String): Single<Payment>

    fun addCoupon(cartId: String, coupon: String): Single<Cart>

    fun removeCoupon(cartId: String): Single<Cart>

    /**
     * Takes no cart id; it works from the cart value, the Cart entity and a currency string.
     */
    fun recommendationsForCart(cartValue: Double, cart: Cart, currentCurrency: String): Single<List<NostoCategory>>

    fun removeAssemblyAssistance(cartId: String): Single<Boolean>

    /**
     * Takes no cart id, unlike the other summary calls.
     */
    fun getCustomerCartSummary(): Single<Cart.Summary>

    /**
     * isCustomer here inverts the sense of the isGuest and isGuestCheckout flags used by
     * getCurrentShipping and getPayment.
     */
    fun getShippingMethods(cartId: String, isCustomer: Boolean): Single<ShippingData>

    fun addGiftRegistryItemsToCart(
        registryId: String,
        cartId: String,
        cartItems: List<ProductConfiguration.WithOptions>
    ): Single<Cart.Summary>

    fun setGiftRegistryAddressOnCart(
        cartId: String,
        customerAddressId: Int,
        method: ShippingMethod
    ): Single<Shipping>

    fun reorderOrder(orderNumber: String): Single<Cart.Summary>

    fun applyGiftVoucher(cartId: String, code: String, reference: String): Single<Payment>

    /**
     * Both wishlist operations emit the resulting Wishlist rather than a cart.
     */
    fun moveWishlistItemsToCart(wishListId: String, items: List<WishlistProduct>): Single<Wishlist>

    fun removeWishlistItems(items: List<WishlistProduct>): Single<Wishlist>

    fun removeGiftVoucher(cartId: String, code: String): Single<Payment>

    /**
     * Emits no value; getSavedPaymentTokens reads the tokens that this call removes.
     */
    fun deletePaymentToken(savedPaymentToken: SavedPaymentToken): Completable

    fun getSavedPaymentTokens(): Single<SavedPaymentTokens>

    fun addMrpMoneyPaymentToBag(cartId: String, amount: Double): Single<Cart>

    /**
     * Items are picked by id from one order list and added to the given cart.
     */
    fun addOrderListItemsToCart(
        cartId: String,
        listId: String,
        itemIds: List<String>
    ): Single<Cart.Summary>

    fun queryVoucherBalance(voucherNumber: String, ref: String): Single<Voucher>

    fun checkoutCart(cartId: String): Single<CheckoutCart>
}
