/*
 * Declares cart operations as RxJava streams: loading and summarizing the cart, adding simple,
 * configurable, gift-registry and order-list items, changing quantities, checkboxes and coupons,
 * moving items to and from wishlists, and placing orders. Quantity, item, coupon and wishlist-move
 * methods on the cart emit a Cart, while add, reorder and guest-email operations return
 * Completable and emit no cart. The summary can be fetched through getCartSummary, read
 * synchronously through mostRecentCartSummary, or observed through summary.
 */
package app.mad.libs.domain.usecases

import app.mad.libs.domain.entities.cart.Cart
import app.mad.libs.domain.entities.cart.CartProduct
import app.mad.libs.domain.entities.cart.CartStatus
import app.mad.libs.domain.entities.catalog.NostoCategory
import app.mad.libs.domain.entities.catalog.ProductConfiguration
import app.mad.libs.domain.entities.order.PlacedOrder
import app.mad.libs.domain.entities.wishlist.Wishlist
import app.mad.libs.domain.entities.wishlist.WishlistProduct

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

import kotlin.Pair

interface CartsUseCase {
    fun reinstateCart(): Single<Cart>

    fun getCart(): Single<Cart>

    /**
     * Omitting forceRefresh passes false.
     */
    fun getCartSummary(forceRefresh: Boolean = false): Single<Cart.Summary>

    /**
     * Synchronous and nullable, so callers must handle having no summary yet.
     */
    fun mostRecentCartSummary(): Cart.Summary?

    val summary: Observable<Cart.Summary>

    fun activeCartId(): Single<String>

    fun getCartStatus(cartId: String): Single<CartStatus>

    fun addSimpleSkuToCart(simpleSku: String, qty: Int): Completable

    /**
     * Defaults give no custom options and a quantity of one, so addConfigurableToCart("P1",
     * "P1-RED") requests one unit with no options.
     */
    fun addConfigurableToCart(
            parentSku: String,
            simpleSku: String,
            options: List<Cart.CustomOption> = listOf(),
            qty: Int = 1
    ): Completable

    fun addProductToCart(product: ProductConfiguration.WithOptions): Completable

    fun addProductsToCart(products: List<ProductConfiguration.WithOptions>): Completable

    fun placeOrder(): Single<PlacedOrder>

    fun updateCheckboxState(item: CartProduct, newState: Boolean): Single<Cart>

    fun updateCartQty(itemId: String, qty: Int): Single<Cart>

    /**
     * Overload taking pairs of cart item and target quantity, for changing several lines in one
     * call.
     */
    fun updateCartQty(itemIdandQty: List<Pair<CartProduct, Int>>): Single<Cart>

    fun updateCartItems(cartItems: List<CartProduct>): Single<Cart>

    fun removeItems(cartItems: List<CartProduct>): Single<Cart>

    fun reloadCart()

    fun addCoupon(coupon: String): Single<Cart>

    fun removeCoupon(): Single<Cart>

    fun getCartRecommendations(
            cartValue: Double,
            cart: Cart,
            currentCurrency: String
    ): Single<List<NostoCategory>>

    fun addGiftRegistryItemsToCart(
            registryId: String,
            cartItems: List<ProductConfiguration.WithOptions>
    ): Completable

    fun removeAssemblyAssistance(cartId: String): Single<Boolean>

    fun addOrderListItemsToCart(listId: String, itemIds: List<String>): Completable

    fun moveItemsToWishlist(cartItems: List<CartProduct>): Single<Cart>

    /**
     * Emits the Wishlist rather than the Cart, as removeWishlistItems does.
     */
    fun moveWishlistItemsToCart(
            wishlistId: String,
            items: List<WishlistProduct>
    ) : Single<Wishlist>

    fun removeWishlistItems(items: List<WishlistProduct>): Single<Wishlist>

    fun reorder(orderNumber: String): Completable

    fun isGuestCheckout(): Single<Boolean>

    fun setGuestEmail(email: String): Completable

    fun addMrpMoneyPaymentToCart(amount: Double): Single<Cart>

    fun completedGuestCheckoutLast(): Single<Boolean>
}
