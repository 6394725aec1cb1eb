/*
 * Declares the checkout operations as RxJava calls. Shipping setters emit the resulting Shipping,
 * while payment, billing, coupon and voucher calls emit the resulting Payment, so a caller
 * receives the updated state from each change instead of fetching it again. Two calls place the
 * order, and they differ in what they emit. Deleting a saved token and setting the guest email
 * return Completable, which reports only success or failure.
 */
package app.mad.libs.domain.usecases

import app.mad.libs.domain.entities.checkout.CheckoutCart
import app.mad.libs.domain.entities.checkout.payment.Payment
import app.mad.libs.domain.entities.checkout.payment.PaymentMethod
import app.mad.libs.domain.entities.checkout.payment.SavedPaymentToken
import app.mad.libs.domain.entities.checkout.payment.SavedPaymentTokens
import app.mad.libs.domain.entities.checkout.payment.ThirdPartyCheckoutData
import app.mad.libs.domain.entities.checkout.payment.Voucher
import app.mad.libs.domain.entities.checkout.shipping.Shipping
import app.mad.libs.domain.entities.checkout.shipping.ShippingData
import app.mad.libs.domain.entities.checkout.shipping.ShippingMethod
import app.mad.libs.domain.entities.checkout.shipping.ShippingPickUpPoint
import app.mad.libs.domain.entities.customer.Address
import app.mad.libs.domain.entities.order.PlacedOrder
import app.mad.libs.domain.entities.store.PhysicalStore
import io.reactivex.Completable
import io.reactivex.Single

interface CheckoutUseCase{
    fun checkoutCart(): Single<CheckoutCart>
    fun getCurrentShipping(): Single<Shipping>
    fun getShippingMethods(): Single<ShippingData>
    fun setShippingMethod(method: ShippingMethod): Single<Shipping>
    fun setShippingStore(store: PhysicalStore): Single<Shipping>
    fun setShippingAddressWithMethod(address: Address, method: ShippingMethod): Single<Shipping>
    fun setShippingStoreWithMethod(store: PhysicalStore, method: ShippingMethod): Single<Shipping>
    fun setGiftRegistryAddressOnCart(address: Address, method: ShippingMethod): Single<Shipping>
    fun setShippingPickupWithMethod(pickupLocation: ShippingPickUpPoint, method: ShippingMethod): Single<Shipping>
    fun setShippingAddress(address: Address): Single<Shipping>
    fun setShippingAddressAsBilling(address: Address): Single<Shipping>
    /**
     * token defaults to null, so callers may omit it; savedPaymentTokens is the method here that
     * yields SavedPaymentToken values to pass.
     */
    fun setPaymentMethod(method: PaymentMethod, token: SavedPaymentToken? = null):
            Single<Payment>
    /**
     * address comes after the defaulted token, so a caller who skips token must name it, for
     * example setPaymentMethodWithBillingAddress(method, address = a).
     */
    fun setPaymentMethodWithBillingAddress(
        method: PaymentMethod,
        token: SavedPaymentToken? = null,
        address: Address
    ): Single<Payment>

    fun setBillingAddress(address: Address): Single<Payment>
    fun getPayment(): Single<Payment>
    fun applyCoupon(coupon: String): Single<Payment>
    fun removeCoupon(): Single<Payment>
    fun applyGiftVoucher(code: String, reference: String): Single<Payment>
    fun queryVoucherBalance(voucherNumber: String, ref: String): Single<Voucher>
    fun removeGiftVoucher(code: String): Single<Payment>
    fun savedPaymentTokens(): Single<SavedPaymentTokens>
    fun deletePaymentToken(savedPaymentToken: SavedPaymentToken): Completable
    fun setGuestEmail(email: String): Completable

    /**
     * Every filter defaults to null, so a call with no arguments is valid; the emitted
     * ShippingPickUpPoint values match the type that setShippingPickupWithMethod takes.
     */
    fun getPargoPickUpPoints(
        name: String? = null,
        latitude: Double? = null,
        longitude: Double? = null,
        radius: Double? = null,
        limit: Int? = null
    ): Single<List<ShippingPickUpPoint>>

    fun isGuestCheckout(): Single<Boolean>
    /**
     * placeOrderAndPayWithMRPMoney emits a PlacedOrder, whereas
     * placeOrderAndGenerateThirdPartyPaymentInfo emits ThirdPartyCheckoutData instead of an order.
     */
    fun placeOrderAndPayWithMRPMoney(): Single<PlacedOrder>
    fun placeOrderAndGenerateThirdPartyPaymentInfo(): Single<ThirdPartyCheckoutData>
}
