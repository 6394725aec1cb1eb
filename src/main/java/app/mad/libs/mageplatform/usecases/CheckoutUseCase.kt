/*
 * Runs the checkout steps of the domain CheckoutUseCase against the cart repository, always for
 * the cart that is active when a request runs. Nearly every call first resolves the active cart id
 * through cartsUseCase, and the shipping, payment and billing calls also ask whether this is a
 * guest checkout so the repository can pick its guest or customer variant. Several setters send an
 * address by its saved id when that id is above -1, and send the full address otherwise. Order
 * placement goes through cartsUseCase, and its failures are rewrapped as CheckoutProcessingError
 * tagged with a payment type. Repository calls run only when the returned Rx stream is subscribed.
 */
package app.mad.libs.mageplatform.usecases

import app.mad.libs.domain.entities.checkout.CheckoutCart
import app.mad.libs.domain.entities.checkout.error.CheckoutProcessingError
import app.mad.libs.domain.entities.checkout.payment.Payment
import app.mad.libs.domain.entities.checkout.payment.PaymentMethod
import app.mad.libs.domain.entities.checkout.payment.SavedPaymentToken
import app.mad.libs.domain.entities.checkout.payment.SavedPaymentTokens
import app.mad.libs.domain.entities.checkout.payment.SupportedPaymentType
import app.mad.libs.domain.entities.checkout.payment.ThirdPartyCheckoutData
import app.mad.libs.domain.entities.checkout.payment.Voucher
import app.mad.libs.domain.entities.checkout.shipping.Shipping
import app.mad.libs.domain.entities.checkout.shipping.ShippingData
import app.mad.libs.domain.entities.checkout.shipping.ShippingMethod
import app.mad.libs.domain.entities.checkout.shipping.ShippingPickUpPoint
import app.mad.libs.domain.entities.customer.Address
import app.mad.libs.domain.entities.location.Coordinates
import app.mad.libs.domain.entities.order.PlacedOrder
import app.mad.libs.domain.entities.store.PhysicalStore
import app.mad.libs.domain.usecases.CartsUseCase
import app.mad.libs.mageplatform.repositories.cart.CartRepository
import app.mad.libs.mageplatform.repositories.customer.CustomersRepository
import app.mad.libs.mageplatform.repositories.mrpmoney.MrpMoneyRepository
import app.mad.libs.mageplatform.repositories.stores.StoresRepository

import io.reactivex.Completable
import io.reactivex.Single

import javax.inject.Inject

/**
 * Building an instance subscribes to cartsUseCase.summary at once through the init block, so the
 * stream is already subscribed when the first method is called.
 */
class CheckoutUseCase @Inject constructor(
    val cartsUseCase: CartsUseCase,
    val cartRepo: CartRepository,
    val customersRepository: CustomersRepository,
    val mrpMoneyUseRepository: MrpMoneyRepository,
    val storesRepository: StoresRepository
) : app.mad.libs.domain.usecases.CheckoutUseCase {

    /**
     * Set from each summary emission; it stays null until the first one arrives.
     */
    private var currentCartId: String? = null
    private fun cartId(): String = currentCartId ?: ""

    init {
        // Keep track of the id of the current cart; errors are ignored
        cartsUseCase.summary.subscribe({ currentCartId = it.id }, {})
    }

    /**
     * The cart id comes from cartsUseCase.activeCartId, not from currentCartId, and the given
     * request is built only after that id resolves; if the id lookup fails, the request is never
     * made and the same error reaches the subscriber.
     */
    private fun withActiveCartIdCompletable(completable: (cartId: String) -> Completable) = cartsUseCase.activeCartId().flatMapCompletable { cartId ->
        completable(cartId)
    }

    /**
     * This is the Single form of the helper above: the request for each subscription is built from
     * the id emitted at that time.
     */
    private fun <T> withActiveCartId(single: (cartId: String) -> Single<T>) = cartsUseCase.activeCartId().flatMap { cartId ->
        single(cartId)
    }

    override fun setGuestEmail(email: String) = withActiveCartIdCompletable { cartId ->
        cartRepo.setGuestEmail(email, cartId)
    }

    /**
     * The guest flag resolves before the cart id, and both are passed so the repository can choose
     * how to read shipping.
     */
    override fun getCurrentShipping(): Single<Shipping> =
        cartsUseCase.isGuestCheckout().flatMap { isGuest ->
            withActiveCartId { cartId ->
                cartRepo.getCurrentShipping(cartId, isGuest)
            }
        }

    override fun getShippingMethods(): Single<ShippingData> =
        cartsUseCase.isGuestCheckout().flatMap { isGuest ->
            withActiveCartId { cartId ->
                cartRepo.getShippingMethods(cartId, isGuest)
            }
        }

    /**
     * Unlike the two reads above, no guest flag is looked up here.
     */
    override fun setShippingMethod(method: ShippingMethod) = withActiveCartId { cartId ->
        cartRepo.setShippingMethod(cartId, method)
    }

    override fun isGuestCheckout() = cartsUseCase.isGuestCheckout()

    /**
     * A non-null id above -1 marks a saved customer address. For example, id 12 sends only
     * customerAddressId 12, and id 0 also counts as saved; a null id or -1 sends the whole
     * Address.
     */
    override fun setShippingAddress(address: Address) = if (address.id != null && address.id!! > -1) {
        withActiveCartId { cartId ->
            cartRepo.setShippingAddress(
                cartId = cartId,
                customerAddressId = address.id!!
            )
        }
    } else {
        withActiveCartId { cartId ->
            cartRepo.setShippingAddress(
                cartId = cartId,
                address = address
            )
        }
    }

    /**
     * Uses the same id rule as setShippingAddress, but the repository call also copies the address
     * to billing.
     */
    override fun setShippingAddressAsBilling(address: Address) = if (address.id != null && address.id!! > -1) {
        withActiveCartId { cartId ->
            cartRepo.setShippingAddressAsBillingAddress(
                cartId = cartId,
                customerAddressId = address.id!!
            )
        }
    } else {
        withActiveCartId { cartId ->
            cartRepo.setShippingAddressAsBillingAddress(
                cartId = cartId,
                address = address
            )
        }
    }

    override fun setShippingStore(store: PhysicalStore): Single<Shipping> {
        return withActiveCartId { cartId ->
            cartRepo.setShippingStore(
                cartId = cartId,
                store = store
            )
        }
    }

    /**
     * Both branches pass the address and the method together in one repository call.
     */
    override fun setShippingAddressWithMethod(address: Address, method: ShippingMethod) = if (address.id != null) {
        withActiveCartId { cartId ->
            cartRepo.setShippingAddressWithMethod(
                cartId = cartId,
                address = address,
                method = method
            )
        }
    } else {
        withActiveCartId { cartId ->
            cartRepo.setShippingAddressWithMethod(
                cartId = cartId,
                address = address,
                method = method
            )
        }
    }

    /**
     * A missing address id is sent as 0.
     */
    override fun setGiftRegistryAddressOnCart(address: Address, method: ShippingMethod) = withActiveCartId { cartId ->
        cartRepo.setGiftRegistryAddressOnCart(
            cartId = cartId,
            customerAddressId = address.id ?: 0,
            method = method
        )
    }

    override fun setShippingStoreWithMethod(store: PhysicalStore, method: ShippingMethod) = withActiveCartId { cartId ->
        cartRepo.setShippingStoreWithMethod(
            cartId = cartId,
            store = store,
            method = method
        )
    }

    override fun setShippingPickupWithMethod(pickupLocation: ShippingPickUpPoint, method: ShippingMethod) = withActiveCartId { cartId ->
        cartRepo.setShippingPickUpLocationWithMethod(
            cartId = cartId,
            location = pickupLocation,
            method = method
        )
    }

    /**
     * This call is not tied to the active cart, so it needs no cart id lookup.
     */
    override fun getPargoPickUpPoints(
        name: String?,
        latitude: Double?,
        longitude: Double?,
        radius: Double?,
        limit: Int?
    ): Single<List<ShippingPickUpPoint>> {

        // A location filter is built only when both latitude and longitude are given. The radius
        // is truncated, so 2.7 becomes 2, and a null radius becomes 100. If only latitude is
        // given, no location is sent and the radius is dropped.
        val coordinates = if (latitude != null && longitude != null) {
            Coordinates(latitude, longitude) to (radius?.toInt() ?: 100)
        } else {
            null
        }

        return cartRepo.getPickUpPoints(
            name = name,
            location = coordinates,
            limit = limit
        )
    }

    override fun getPayment(): Single<Payment> =
        isGuestCheckout().flatMap { isGuestCheckout ->
            withActiveCartId { cartId ->
                cartRepo.getPayment(
                    cartId = cartId,
                    isGuestCheckout = isGuestCheckout
                )
            }
        }

    /**
     * Guests always go through the guest call with the full address, whatever its id. Signed-in
     * customers follow the same id rule as shipping: an id above -1 is sent alone, and otherwise
     * the full address is sent.
     */
    override fun setBillingAddress(address: Address) = isGuestCheckout().flatMap { isGuestCheckout ->
        if (!isGuestCheckout) {
            if (address.id != null && address.id!! > -1) {
                withActiveCartId { cartId ->
                    cartRepo.setBillingAddress(
                        cartId = cartId,
                        customerAddressId = address.id!!
                    )
                }
            } else {
                withActiveCartId { cartId ->
                    cartRepo.setBillingAddress(
                        cartId = cartId,
                        address = address
                    )
                }
            }
        } else {
            withActiveCartId { cartId ->
                cartRepo.setBillingAddressForGuest(
                    cartId = cartId,
                    address = address
                )
            }
        }
    }

    /**
     * The token may be null and is passed through unchanged, so the repository decides whether a
     * saved token is used.
     */
    override fun setPaymentMethod(
        method: PaymentMethod,
        savedPaymentToken: SavedPaymentToken?
    ) = withActiveCartId { cartId ->
        cartRepo.setPaymentMethod(
            cartId = cartId,
            method = method,
            token = savedPaymentToken
        )
    }

    /**
     * The guest flag picks the repository variant. Method, token and billing address are sent
     * together in one call in either case.
     */
    override fun setPaymentMethodWithBillingAddress(
        method: PaymentMethod,
        savedPaymentToken: SavedPaymentToken?,
        address: Address
    ) = isGuestCheckout().flatMap { isGuest ->
        if (isGuest) {
            withActiveCartId { cartId ->
                cartRepo.setPaymentMethodWithBillingAddressForGuest(
                    cartId = cartId,
                    method = method,
                    token = savedPaymentToken,
                    address = address
                )
            }
        } else {
            withActiveCartId { cartId ->
                cartRepo.setPaymentMethodWithBillingAddress(
                    cartId = cartId,
                    method = method,
                    token = savedPaymentToken,
                    address = address
                )
            }
        }
    }

    /**
     * The reference is sent to the repository with the code.
     */
    override fun applyGiftVoucher(
        code: String,
        reference: String
    ): Single<Payment> {
        // The call resolves to the cart's updated Payment.
        return withActiveCartId { cartId ->
            cartRepo.applyGiftVoucher(
                cartId = cartId,
                code = code,
                reference = reference
            )
        }
    }

    /**
     * Only the code is needed for removal; no reference is sent.
     */
    override fun removeGiftVoucher(code: String): Single<Payment> {
        return withActiveCartId { cartId ->
            cartRepo.removeGiftVoucher(
                cartId = cartId,
                code = code
            )
        }
    }

    override fun applyCoupon(coupon: String) = withActiveCartId { cartId ->
        cartRepo.applyCoupon(
            cartId = cartId,
            coupon = coupon
        )
    }

    /**
     * The caller gives no coupon code, so the repository always gets the fixed literal as its
     * coupon argument.
     */
    override fun removeCoupon() = withActiveCartId { cartId ->
        cartRepo.removeCoupon(
            cartId = cartId,
            coupon = "NotSureWhyWeHaveThis"
        )
    }

    /**
     * A balance query uses only the voucher number and reference, not the active cart.
     */
    override fun queryVoucherBalance(voucherNumber: String, ref: String): Single<Voucher> {
        return cartRepo.queryVoucherBalance(voucherNumber, ref)
    }

    /**
     * Any failure from placeOrder becomes PlaceOrderFailed tagged MrpMoney, with the original
     * error attached as its cause. A placed order passes through unchanged.
     */
    override fun placeOrderAndPayWithMRPMoney(): Single<PlacedOrder> {
        return cartsUseCase.placeOrder()
            .onErrorResumeNext { Single.error<PlacedOrder>(CheckoutProcessingError.PlaceOrderFailed(SupportedPaymentType.MrpMoney, it)) }
    }

    override fun savedPaymentTokens(): Single<SavedPaymentTokens> = cartRepo.getSavedPaymentTokens()
    override fun deletePaymentToken(savedPaymentToken: SavedPaymentToken) = cartRepo.deletePaymentToken(savedPaymentToken)

    /**
     * The order is placed first, and its number is then used to fetch the third-party payload. The
     * placed order and the payload are combined into ThirdPartyCheckoutData only when both steps
     * succeed.
     */
    override fun placeOrderAndGenerateThirdPartyPaymentInfo(): Single<ThirdPartyCheckoutData> = cartsUseCase
        .placeOrder()
        .onErrorResumeNext { Single.error<PlacedOrder>(CheckoutProcessingError.PlaceOrderFailed(SupportedPaymentType.Ozow, it)) }
        .flatMap { order ->
            cartRepo.getThirdPartyPayloadData(order.orderNumber)
                .onErrorResumeNext {
                    // A payload failure is reported as PlaceOrderFailed tagged Ozow, just like a
                    // failed placement, even though placeOrder has already succeeded by this
                    // point.
                    Single.error(CheckoutProcessingError.PlaceOrderFailed(SupportedPaymentType.Ozow, it))
                }
                .map { ThirdPartyCheckoutData(order, it) }
        }

    /**
     * Uses the implicit lambda parameter, which holds the active cart id.
     */
    override fun checkoutCart(): Single<CheckoutCart> = withActiveCartId {
        cartRepo.checkoutCart(it)
    }
}
