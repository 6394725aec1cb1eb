/*
 * Keeps one division's cart state: which cart id is active (guest or customer) and a stream of
 * labelled cart summaries. Sign-in status changes drive the reactive chains built in
 * bindLoginStatus. Those chains merge a guest cart after sign-in, fetch summaries, or clear them
 * on logout and checkout, and all of them feed cartSummarySubject, which `summary` exposes. Cart
 * operations resolve their id through activeCartId, which picks or creates a cart based on sign-in
 * status, and refetchCartIfNotActive retries once on a fresh cart when the server rejects the old
 * one. Successful operations push a summary, while placeOrder and reloadCart wipe the ids and
 * stored guest id and then emit empty summaries.
 */
package app.mad.libs.mageplatform.usecases

import app.mad.libs.domain.entities.cart.Cart
import app.mad.libs.domain.entities.cart.CartProduct
import app.mad.libs.domain.entities.cart.CartStatus
import app.mad.libs.domain.entities.cart.Money
import app.mad.libs.domain.entities.catalog.NostoCategory
import app.mad.libs.domain.entities.catalog.ProductConfiguration
import app.mad.libs.domain.entities.checkout.error.CheckoutProcessingError
import app.mad.libs.domain.entities.customer.SignInStatus
import app.mad.libs.domain.entities.division.Division
import app.mad.libs.domain.entities.order.PlacedOrder
import app.mad.libs.domain.entities.wishlist.Wishlist
import app.mad.libs.domain.entities.wishlist.WishlistProduct
import app.mad.libs.domain.exceptions.platform.PlatformException
import app.mad.libs.mageplatform.extension.asCompletable
import app.mad.libs.mageplatform.extension.bindTo
import app.mad.libs.mageclient.framework.rx.takeLatestFrom
import app.mad.libs.mageplatform.extension.withPrevious
import app.mad.libs.mageplatform.repositories.cart.CartRepository
import app.mad.libs.mageplatform.repositories.settings.SettingsRepository
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.rxkotlin.Singles
import io.reactivex.rxkotlin.withLatestFrom
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject

/**
 * Construction subscribes to sign-in status right away, in init, so customersUseCase and
 * settingsRepository must already be usable when this is injected.
 */
class CartsUseCase @Inject constructor(
    val division: Division,
    val cartRepository: CartRepository,
    val settingsRepository: SettingsRepository,
    val customersUseCase: app.mad.libs.domain.usecases.CustomersUseCase,
    val wishlistUseCase: WishlistUseCase
) : app.mad.libs.domain.usecases.CartsUseCase {

    /**
     * Holds the total quantity of the last summary from the merged chain in bindLoginStatus.
     * Summaries pushed through emitNewCartSummary do not update it, though every resetCart
     * emission sets it to 0.
     */
    internal var cartCountLocal = 0

    /**
     * Set only in placeOrder's success step and read by completedGuestCheckoutLast(). It keeps its
     * value until the next successful order.
     */
    private var completedGuestCheckoutLast: Boolean = false

    /** Customer holds the current session's cartId, it is reset on logout */
    internal var customerCartId: String? = null
    /** Guest cart id of this session, also kept in settings */
    internal var guestCartId: String? = null

    /**
     * Caches the random value hashCode produces, so repeated calls on one instance agree.
     */
    private var hash: Int? = null

    /**
     * Returned by mostRecentCartSummary(). reloadCart, refreshCart and placeOrder reset it to
     * null.
     */
    private var mostRecentCartSummary: Cart.Summary? = null

    /**
     * Records the cart id a successful placeOrder used, preferring the customer id over the guest
     * id. reinstateCart fails without it.
     */
    private var previousCartId: String? = null

    /**
     * Latest cart summary, paired with the name of the operation that produced it.
     */
    private val cartSummarySubject = BehaviorSubject.createDefault<Pair<String, Cart.Summary>>(
        Pair("Initial", Cart.Summary("0", Division.Money, 0, Money("R", 0f))) // create immediately with observers
    )

    /**
     * Builds the empty summary (blank id, zero quantity) used after clears and failed fetches. Its
     * id is not "0", so getCartSummary returns it from cache instead of treating it as not yet
     * loaded.
     */
    private val summaryFactory = SummaryFactory(division, settingsRepository)

    /** Emits every non-null guest cart id. */
    private var guestCartIdStream = BehaviorSubject.create<String>()

    /**
     * Each Unit becomes an empty summary through clearCartOnCheckout, which also zeroes
     * cartCountLocal. It is fired by reloadCart, placeOrder and refreshCart(clearCart = true).
     */
    private val resetCart = PublishSubject.create<Unit>()

    init {
        // The stored guest id is pushed first, so guestCartIdStream already holds it when
        // bindLoginStatus subscribes and can pair with any status emitted during subscription. A
        // null stored id leaves the stream empty until a guest cart is created.
        setGuestCartId(
            settingsRepository.getGuestCartId(division)
        )
        bindLoginStatus()
    }

    var userCartId: String = ""

    /**
     * Only non-null ids are pushed to guestCartIdStream and kept in settings, where activeCartId
     * reads the guest cart id.
     */
    private fun setGuestCartId(value: String?) {
        value?.apply {
            guestCartIdStream.onNext(this)
            settingsRepository.setGuestCartId(this, division)
        }
        // The field is assigned even for null, but a null neither reaches the stream nor clears
        // settings. That is why reloadCart and placeOrder also call clearSettings, and why the
        // stream keeps its last id.
        guestCartId = value
    }

    /**
     * The first chain handles a guest signing in: it takes the latest guest cart id, merges that
     * cart into the customer's cart and emits the merged cart's summary. It also drops the stored
     * guest id. After an error it emits one empty summary, and then the chain completes.
     */
    private fun bindLoginStatus() {
        // The filter drops SigningIn before withPrevious pairs statuses. For example, NotSignedIn,
        // SigningIn, SignedIn is seen as NotSignedIn then SignedIn, which passes the guest-sign-in
        // check below.
        customersUseCase.getSignInStatus()
            .filter { status ->
                status is SignInStatus.SignedIn || status is SignInStatus.NotSignedIn
            }
            .map {
                it
            }
            .withPrevious()
            // a guest has just signed in
            .filter {
                it.previous is SignInStatus.NotSignedIn && it.current is SignInStatus.SignedIn
            }
            .takeLatestFrom(guestCartIdStream)
            // the guest cart is merged into the customer's and not kept once its owner has signed in
            .flatMap(CustomerCartPairSource(cartRepository)::invoke)
            .flatMap(MergeCartsAndClearGuest(cartRepository, summaryFactory, settingsRepository, division)::invoke)
            .onErrorReturn {
                // Because this onErrorReturn sits outside the flatMaps, one failed merge ends this
                // chain for the lifetime of this instance.
                summaryFactory.empty()
            }
            .map { cart ->
                Pair("signInStatusChange", cart)
            }
            .bindTo(cartSummarySubject)

        // Here distinctUntilChanged runs before SigningIn is filtered out, so SignedIn, SigningIn,
        // NotSignedIn still yields a SignedIn to NotSignedIn pair and counts as a sign-out.
        val clearCartOnLogout = customersUseCase.getSignInStatus()
            .distinctUntilChanged()
            .filter { status ->
                status is SignInStatus.SignedIn || status is SignInStatus.NotSignedIn
            }
            .map {
                it
            }
            .withPrevious()
            // a customer has just signed out
            .filter {
                it.previous is SignInStatus.SignedIn && it.current is SignInStatus.NotSignedIn
            }
            .flatMap {
                // With the customer id gone, the next activeCartId call takes a guest branch,
                // reusing the stored guest id or creating a new one. The guest id is left
                // untouched here.
                customerCartId = null
                Single.just(summaryFactory.empty()).toObservable()
            }
            .map { cart ->
                cart
            }

        // Turns every resetCart signal into an empty summary, so observers see a zero cart after
        // checkout, reload or a forced refresh.
        val clearCartOnCheckout = resetCart
            .map {
                summaryFactory.empty()
            }
            .map { cart ->
                cart
            }

        // Runs on every NotSignedIn emission, with no de-duplication. withLatestFrom skips the
        // emission while guestCartIdStream has no id yet. The onErrorReturn is inside flatMap, so
        // a failed fetch yields an empty summary and the chain keeps running.
        val fetchGuestSummary = customersUseCase.getSignInStatus()
            .filter { it is SignInStatus.NotSignedIn }
            .map {
                it
            }
            .withLatestFrom(guestCartIdStream) { _, guestCartId ->
                guestCartId
            }
            .flatMap { guestCartId ->
                cartRepository.getCart(guestCartId)
                    .map { cart ->
                        Cart.Summary(cart.id, summaryFactory.division, cart.totalQuantity, cart.prices.grandTotal)
                    }
                    .onErrorReturn {
                        summaryFactory.empty()
                    }
                    .toObservable()
            }

        // switchMap cancels an unfinished cart creation if SignedIn is emitted again after another
        // status. distinctUntilChanged comes before the filter, so it ignores only consecutive SignedIn
        // emissions and each new sign-in fetches the summary.
        val fetchSummary = customersUseCase.getSignInStatus()
            .distinctUntilChanged()
            .filter { it is SignInStatus.SignedIn }
            .switchMap {
                // The new id is used only to read that cart. customerCartId is not set here, so
                // activeCartId still decides the customer's cart on its own.
                cartRepository.createEmptyCart()
                    .flatMap { cartId -> cartRepository.getCart(cartId) }
                    .map { cart ->
                        Cart.Summary(cart.id, summaryFactory.division, cart.totalQuantity, cart.prices.grandTotal)
                    }
                    .onErrorReturn {
                        summaryFactory.empty()
                    }
                    .toObservable()
            }

        // Maps every emmitted item to an Observable that is immediately merged into the output Obs.
        Observable.merge(
            fetchSummary.share(),
            fetchGuestSummary,
            clearCartOnLogout,
            clearCartOnCheckout
        )
            .doOnNext {
                // Only summaries from these four sources reach cartCountLocal.
                cartCountLocal = it.totalQuantity
            }.map {
                // All four sources share this label, so summary.source reads "mergedCodes"
                // whichever chain produced the value.
                Pair("mergedCodes", it)
            }.bindTo(cartSummarySubject)

    }

    /**
     * The label becomes the summary's source through `summary`. Since the subject is a
     * BehaviorSubject, getCartSummary's cached branch sees whatever was emitted last, from any
     * caller.
     */
    internal fun emitNewCartSummary(label: String, cart: Cart.Summary) {
        cartSummarySubject.onNext(Pair(label, cart))
    }

    /**
     * Removes the persisted guest id that activeCartId reads, which setGuestCartId(null) leaves in
     * place.
     */
    private fun clearSettings() {
        settingsRepository.clearGuestCartId(division)
    }

    override fun mostRecentCartSummary(): Cart.Summary? = mostRecentCartSummary

    /**
     * Ids and settings are cleared before the emits, so the next cart call creates a fresh cart.
     * Observers receive two empty summaries, first "reloadCart" and then "mergedCodes" through
     * resetCart.
     */
    override fun reloadCart() {
        customerCartId = null
        setGuestCartId(null)
        mostRecentCartSummary = null
        clearSettings()
        emitNewCartSummary("reloadCart", summaryFactory.empty())
        resetCart.onNext(Unit)
    }

    /**
     * Works only after a successful placeOrder on this instance has set previousCartId; otherwise
     * it returns an error Single. On success it republishes the reinstated cart's summary.
     */
    override fun reinstateCart(): Single<Cart> {

        return previousCartId?.let { id ->
            cartRepository.reinstateCart(id)
                .doOnSuccess { cart ->
                    emitNewCartSummary("reinstateCart", cartSummaryFromCart(cart))
                }
        } ?: Single.error(Exception("No cart Id to reinstate"))
    }

    /**
     * Reads the guest id from settings, not from the guestCartId field, and takes only the first
     * sign-in status. take(1).singleOrError fails if the status source completes without emitting.
     * A SigningIn status falls into the guest branches, because status() tests only for SignedIn.
     */
    override fun activeCartId(): Single<String> {
        return settingsRepository.getGuestCartId(division).let { familyCartId ->
            customersUseCase.getSignInStatus()
                .take(1)
                .singleOrError()
                .flatMap { signInStatus ->
                    when (UserCartStatus.status(familyCartId, customerCartId, signInStatus)) {
                        is UserCartStatus.NotSignedInAndHasGuestCartID -> {
                            // status() picks this branch only when familyCartId is neither null
                            // nor blank.
                            Single.just(familyCartId!!)
                        }
                        is UserCartStatus.SignedInAndHasCustomerCartID -> {
                            // status() picks this branch only when customerCartId is neither null
                            // nor blank.
                            Single.just(customerCartId!!)
                        }
                        is UserCartStatus.SignedInAndNoCustomerCartID -> {
                            // The customer cart id is kept only in memory, unlike a guest id,
                            // which setGuestCartId also writes to settings. An empty summary is
                            // emitted because the new cart has no items.
                            createEmptyCart()
                                .flatMap { newIdFromService ->
                                    customerCartId = newIdFromService
                                    // reflect new cart
                                    emitNewCartSummary("activeCartId.flatMap", summaryFactory.empty())
                                    Single.just(newIdFromService)
                                }
                        }
                        is UserCartStatus.NotSignedInAndNoGuestCartID -> {
                            // setGuestCartId stores the new id in settings and the stream, so
                            // later activeCartId calls find it through settingsRepository.
                            createEmptyCart()
                                .flatMap { newIdFromService ->
                                    setGuestCartId(newIdFromService)
                                    // reflect new cart
                                    emitNewCartSummary("activeCartId.flatMap", summaryFactory.empty())
                                    Single.just(newIdFromService)
                                }
                        }
                    }
                }
        }
    }

    /**
     * Resolves the cart id first and then runs the call with at most one retry on a replacement
     * cart.
     */
    private fun <T> makeCartCall(
        single: (String) -> Single<T>
    ): Single<T> {
        return activeCartId()
            .flatMap { activeCartId ->
                refetchCartIfNotActive(single, activeCartId)
            }
    }

    /**
     * Same resolution and retry as makeCartCall, but asCompletable discards the result, so callers
     * learn only success or failure.
     */
    private fun <T> makeCompletableCartCall(
        single: (String) -> Single<T>
    ): Completable {

        return activeCartId()
            .flatMap { activeCartId ->
                refetchCartIfNotActive(single, activeCartId)
            }.asCompletable()
    }

    /**
     * Example: the first call fails with a message containing "The cart isn't active".
     * refreshCart(clearCart = true) creates a new cart, stores its id and fires resetCart, and the
     * call runs once more with the new id. If that second attempt fails, the error is passed on
     * and not retried.
     */
    private fun <T> refetchCartIfNotActive(
        single: (String) -> Single<T>,
        activeCartId: String
    ): Single<T> = single(activeCartId).onErrorResumeNext {
        // TODO make this more surgical with proper exceptions
        if (
            // the cart isn't active anymore
            it.message?.contains("The cart isn't active") == true ||
            // the customer isn't matching anymore
            it.message?.contains("The current user cannot perform operations on cart") == true
        ) {
            // clear the cart and re-attempt the call
            refreshCart(clearCart = true)
                .flatMap { refreshedCardId ->
                    single(refreshedCardId)
                }
        } else {
            // Errors whose message matches neither text are not retried and reach the caller as a
            // failure.
            throw it
        }
    }

    /**
     * zip subscribes to both sources and fails if either fails, in which case no id changes. The
     * new cart goes to the guest or customer slot according to status. SigningIn stores it
     * nowhere, but its id is still returned to the caller.
     */
    private fun refreshCart(clearCart: Boolean = false): Single<String> {
        return Singles.zip(
            createEmptyCart(),
            customersUseCase.getSignInStatus().take(1).singleOrError()
        ) { activeCartId, payload ->
            when (payload) {
                is SignInStatus.NotSignedIn -> {
                    customerCartId = null
                    setGuestCartId(activeCartId)
                }
                is SignInStatus.SignedIn -> {
                    customerCartId = activeCartId
                }
                is SignInStatus.SigningIn -> Unit
            }

            mostRecentCartSummary = null

            if (clearCart) {
                resetCart.onNext(Unit)
            }
            activeCartId
        }
    }

    /** The active cart fetched again; a new one only when there is none (a guest's bag stays). */
    private fun getRefreshedCart(): Single<Cart> = this.getCart()

    // #------------------------------------------------------------------------
    // #
    // #   core cart ops
    // #
    // #------------------------------------------------------------------------

    override fun getCart(): Single<Cart> =
        makeCartCall { id ->
            cartRepository.getCart(id)
                .doOnSuccess {
                    // Every successful fetch republishes here. So getCartSummary's refresh paths
                    // emit twice: first as "getCart", then under their own label.
                    emitNewCartSummary("getCart", cartSummaryFromCart(it))
                }
        } ?: Single.error(Exception("No valid cart ID available"))

    /**
     * The repository returns a summary here, which is pushed as is. The Completable hides it from
     * the caller.
     */
    override fun addProductToCart(product: ProductConfiguration.WithOptions): Completable =
        makeCompletableCartCall { cartId ->
            cartRepository.addProductsToCarts(cartId, listOf(product))
                .doOnSuccess {
                    emitNewCartSummary("addProductToCart", it)
                }
        }

    override fun addProductsToCart(products: List<ProductConfiguration.WithOptions>): Completable =
        makeCompletableCartCall { cartId ->
            cartRepository.addProductsToCarts(cartId, products)
                .doOnSuccess {
                    emitNewCartSummary("addProductsToCart", it)
                }
        }

    override fun addGiftRegistryItemsToCart(
        registryId: String,
        cartItems: List<ProductConfiguration.WithOptions>
    ): Completable =
        makeCompletableCartCall { cartId ->
            cartRepository.addGiftRegistryItemsToCart(registryId, cartId, cartItems)
                .doOnSuccess {
                    emitNewCartSummary("addGiftRegistryItemsToCart", it)
                }
        }

    override fun addOrderListItemsToCart(listId: String, itemIds: List<String>): Completable =
        makeCompletableCartCall { cartId ->
            cartRepository.addOrderListItemsToCart(cartId, listId, itemIds)
                .doOnSuccess {
                    emitNewCartSummary("addOrderListItemsToCart", it)
                }
        }

    /**
     * Only simpleSku, qty and each option's value string are sent. For example, two options with
     * values "12" and "34" become the list ["12", "34"].
     */
    override fun addConfigurableToCart(parentSku: String, simpleSku: String, options: List<Cart.CustomOption>, qty: Int): Completable {

        val optionValueStrings = options.map { it.value }

        val product = ProductConfiguration.WithOptions(simpleSku, qty, optionValueStrings)
        return makeCompletableCartCall { cartID ->
            cartRepository.addProductsToCarts(cartID, listOf(product))
                .doOnSuccess {
                    emitNewCartSummary("addConfigurableToCart", it)
                }
        }
    }

    /**
     * Unlike the add methods above, this call publishes no summary.
     */
    override fun addMrpMoneyPaymentToCart(amount: Double): Single<Cart> {
        return makeCartCall { cartId ->
            cartRepository.addMrpMoneyPaymentToBag(cartId, amount)
        }
    }

    /**
     * Always fails without touching cart state.
     */
    override fun addSimpleSkuToCart(simpleSku: String, qty: Int) =
        Completable.error(PlatformException.UnexpectedException("We don't support adding simples SKUs to the cart. Yet."))

    private fun createEmptyCart(): Single<String> = cartRepository.createEmptyCart()

    private fun getUserCartId(): Single<String> = Single.never()

    /**
     * Current cart summary, with its source set to the operation that produced it.
     */
    override val summary: Observable<Cart.Summary>
        get() = cartSummarySubject.map { cartEvent ->
            cartEvent.second.copy(source = cartEvent.first)
        }

    /**
     * A forced refresh fetches the active cart again rather than the cached summary.
     */
    override fun getCartSummary(forceRefresh: Boolean): Single<Cart.Summary> {
        return when {
            // Because of short-circuiting, checkForRecentLogin runs only when forceRefresh is
            // false. A forced refresh therefore leaves a pending division flag set for a later
            // call.
            forceRefresh || checkForRecentLogin() -> {
                getRefreshedCart().map { cartSummaryFromCart(it) }.doOnSuccess { cartSummary ->
                    emitNewCartSummary("getCartSummary - forceRefresh", cartSummary)
                }
            }
            else -> cartSummarySubject
                .take(1)
                .map { cartEvent ->
                    cartEvent.second
                }
                .singleOrError()
                // the "0" id is the initial placeholder summary
                .flatMap { cartSummary ->
                    if (cartSummary.id == "0") {
                        // force load
                        getRefreshedCart()
                            .map { cartSummaryFromCart(it) }
                            .doOnSuccess { emitNewCartSummary("getCartSummary", it) }
                    } else {
                        Single.just(cartSummary)
                    }
                }
        }
    }

    /**
     * The summary is emitted after the whole call, including a retried attempt on a replacement
     * cart.
     */
    override fun removeItems(cartItems: List<CartProduct>): Single<Cart> =
        makeCartCall { cartId ->
            cartRepository.removeItems(cartId, cartItems)
        }
            .doOnSuccess {
                emitNewCartSummary("removeItems", cartSummaryFromCart(it))
            }

    override fun moveItemsToWishlist(cartItems: List<CartProduct>): Single<Cart> =
        makeCartCall { cartId ->
            cartRepository.moveItemToWishlist(cartId, cartItems)
        }
            .doOnSuccess {
                emitNewCartSummary("moveItemToWishlist", cartSummaryFromCart(it))
            }

    /**
     * Uses this instance's division, not the cart's. The source stays at its default until
     * `summary` copies the emit label into it.
     */
    internal fun cartSummaryFromCart(cart: Cart) =
        Cart.Summary(
            cart.id,
            division,
            cart.totalQuantity,
            cart.prices.grandTotal
        )

    override fun updateCartItems(cartItems: List<CartProduct>): Single<Cart> =
        makeCartCall { cartId ->
            cartRepository.updateCartItems(cartId, cartItems)
        }.doOnSuccess {
            emitNewCartSummary("updateCartItems", cartSummaryFromCart(it))
        }

    /**
     * Publishes no summary after the change.
     */
    override fun updateCheckboxState(item: CartProduct, newState: Boolean): Single<Cart> =
        makeCartCall { it: String ->
            cartRepository.updateCartCheckboxOptions(it, item, newState)
        }

    /**
     * Picks the first non-gift line whose productId matches. If a product appears both as a gift
     * and as a normal line, only the normal line changes. first() fails the Single when no line
     * matches. updateCartItems then resolves the active id again through its own makeCartCall.
     */
    override fun updateCartQty(itemId: String, qty: Int): Single<Cart> =
        // asking for a cart to interact with it is the easiest way to get a list of cartItems
        makeCartCall { cardId ->
            cartRepository.getCart(cardId)
        }.map {
            it.items.filter {
                !it.isGift && it.product.productId == itemId
            }.first()
        }.flatMap {
            updateCartItems(listOf(it.copy(qty = qty)))
        }

    /**
     * Passes the whole list and this use case to UpdateCartQtyLambda, which receives the resolved
     * cart id.
     */
    override fun updateCartQty(itemIdandQty: List<Pair<CartProduct, Int>>): Single<Cart> =
        makeCartCall(UpdateCartQtyLambda(itemIdandQty, this))

    /**
     * Uses the in-memory guestCartId rather than activeCartId, so it fails until a guest id has
     * been set on this instance.
     */
    override fun setGuestEmail(email: String): Completable =
        guestCartId?.let { existingGuestCartId ->
            cartRepository.setGuestEmail(email, existingGuestCartId)
        } ?: Completable.error(Exception("There is no guest cart available"))

    override fun addCoupon(coupon: String): Single<Cart> =
        makeCartCall { it: String ->
            cartRepository.addCoupon(it, coupon)
        }.doOnSuccess {
            emitNewCartSummary("addCoupon", cartSummaryFromCart(it))
        }

    override fun removeCoupon(): Single<Cart> =
        makeCartCall { it: String ->
            cartRepository.removeCoupon(it)
        }.doOnSuccess {
            emitNewCartSummary("removeCoupon", cartSummaryFromCart(it))
        }

    // #------------------------------------------------------------------------
    // #
    // #   changes during the checkout process
    // #
    // #------------------------------------------------------------------------

    override fun placeOrder(): Single<PlacedOrder> {
        // The push-token step runs before the order inside the same flatMap, so the order is
        // placed only after that call finishes, whether it succeeded or not.
        return activeCartId()
            .flatMap { cartId ->
                val placeOrderSingle = cartRepository.placeOrder(cartId)
                    .onErrorResumeNext {
                        // Every place-order failure reaches the caller as PlaceOrderFailed with
                        // the original error as its cause.
                        Single.error(CheckoutProcessingError.PlaceOrderFailed(error = it))
                    }

                settingsRepository.pushToken?.let { token ->
                    cartRepository.setPushTokenOnCart(cartId, token)
                        // We consider this a side effect - the customer shouldn't be aware
                        // if this call failed.
                        .onErrorComplete()
                        .andThen(placeOrderSingle)
                } ?: placeOrderSingle
            }.doOnSuccess {
                // Both flags are computed before the ids are cleared. Example: customerCartId null
                // and guestCartId "g1" give completedGuestCheckoutLast true and previousCartId
                // "g1".
                completedGuestCheckoutLast = customerCartId == null && guestCartId != null
                previousCartId = customerCartId ?: guestCartId
                customerCartId = null
                setGuestCartId(null)
                mostRecentCartSummary = null
                clearSettings()
                // Followed by resetCart, so observers see two empty summaries, as in reloadCart.
                emitNewCartSummary("placeOrder - Fake Empty Cart", summaryFactory.empty())
                resetCart.onNext(Unit)
            }
    }

    override fun completedGuestCheckoutLast(): Single<Boolean> {
        return Single.just(completedGuestCheckoutLast)
    }

    /**
     * Publishes the summary the repository returns, under this label.
     */
    override fun reorder(orderNumber: String): Completable {
        return cartRepository.reorderOrder(orderNumber).doOnSuccess {
            emitNewCartSummary("reorder - Fake Empty Cart", it)
        }.asCompletable()
    }

    /**
     * Publishes nothing itself. It sets the shared division flags, so the next non-forced
     * getCartSummary in Apparel, Home or Sport refetches the cart.
     */
    override fun moveWishlistItemsToCart(wishlistId: String, items: List<WishlistProduct>): Single<Wishlist> =
        cartRepository.moveWishlistItemsToCart(wishlistId, items).doOnSuccess {
            resetCartSummaries()
        }

    override fun removeWishlistItems(items: List<WishlistProduct>): Single<Wishlist> =
        cartRepository.removeWishlistItems(items)

    /**
     * Same test placeOrder uses for completedGuestCheckoutLast, applied to the current in-memory
     * ids.
     */
    override fun isGuestCheckout(): Single<Boolean> {
        return Single.just(customerCartId == null && guestCartId != null)
    }

    /**
     * Pass-through that leaves cart ids and summaries unchanged.
     */
    override fun getCartRecommendations(cartValue: Double, cart: Cart, currentCurrency: String): Single<List<NostoCategory>> {
        return cartRepository.recommendationsForCart(cartValue, cart, currentCurrency)
    }

    override fun getCartStatus(cartId: String): Single<CartStatus> {
        return cartRepository.getCartStatus(cartId)
    }

    override fun removeAssemblyAssistance(cartId: String): Single<Boolean> {
        return cartRepository.removeAssemblyAssistance(cartId)
    }

    /**
     * The value is a random integer from 0 up to 1e8, fixed after the first call, so two instances
     * almost never share a hash.
     */
    override fun hashCode(): Int {
        hash?.let { return it }
        val value = (Math.random() * 1e8).toInt()
        hash = value
        return value
    }

    /**
     * Consumes the division's flag: it returns true once after resetCartSummaries and false after
     * that. In the same call it pushes the "0" placeholder so observers see an unloaded cart.
     * Money always returns false.
     */
    private fun checkForRecentLogin(): Boolean {
        return when (division) {
            Division.Money -> false
            Division.Apparel -> {
                val refresh = refreshDivisionApparel
                if (refreshDivisionApparel) {
                    emitNewCartSummary(
                        "Initial",
                        Cart.Summary("0", Division.Money, 0, Money("R", 0f))
                    )
                    refreshDivisionApparel = false
                }
                refresh
            }
            Division.Home -> {
                val refresh = refreshDivisionHome
                if (refresh) {
                    emitNewCartSummary(
                        "Initial",
                        Cart.Summary("0", Division.Money, 0, Money("R", 0f))
                    )
                    refreshDivisionHome = false
                }
                refresh
            }
            Division.Sport -> {
                val refresh = refreshDivisionSport
                if (refresh) {
                    emitNewCartSummary(
                        "Initial",
                        Cart.Summary("0", Division.Money, 0, Money("R", 0f))
                    )
                    refreshDivisionSport = false
                }
                refresh
            }
        }
    }

    internal data class SummaryFactory(
        val division: Division,
        val settings: SettingsRepository
    ) {
        /**
         * Blank id with zero quantity and amount. Only division is read, not settings.
         */
        fun empty() = Cart.Summary("", division, 0, Money("za", 0f))
    }

    /**
     * Names the four combinations of sign-in state and available cart id that activeCartId
     * branches on.
     */
    internal sealed class UserCartStatus() {

        object SignedInAndNoCustomerCartID : UserCartStatus()

        object SignedInAndHasCustomerCartID : UserCartStatus()

        object NotSignedInAndNoGuestCartID : UserCartStatus()

        object NotSignedInAndHasGuestCartID : UserCartStatus()

        companion object {
            fun status(
                guestCartId: String?,
                customerCartId: String?,
                signInStatus: SignInStatus
            ): UserCartStatus {
                // Only SignedIn counts as signed in, and a blank id counts as missing. For
                // example, NotSignedIn with guest id "g1" gives NotSignedInAndHasGuestCartID.
                return if (signInStatus == SignInStatus.SignedIn) {
                    if (customerCartId.isNullOrBlank()) {
                        SignedInAndNoCustomerCartID
                    } else {
                        SignedInAndHasCustomerCartID
                    }
                } else {
                    if (guestCartId.isNullOrBlank()) {
                        NotSignedInAndNoGuestCartID
                    } else {
                        NotSignedInAndHasGuestCartID
                    }
                }
            }
        }
    }

    companion object {
        /**
         * The flags live in the companion, so one call marks all three divisions on every instance
         * of this class.
         */
        fun resetCartSummaries() {
            refreshDivisionApparel = true
            refreshDivisionHome = true
            refreshDivisionSport = true
        }

        /**
         * Each flag is cleared only by checkForRecentLogin in the matching division.
         */
        private var refreshDivisionApparel = false
        private var refreshDivisionHome = false
        private var refreshDivisionSport = false
    }
}
