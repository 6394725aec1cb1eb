/*
 * Coordinates customer sign-in, sign-out, profile, order and receipt queries on top of the
 * integration, customer, settings and in-store repositories. Sign-in state and the current
 * customer live in two static BehaviorSubjects, so every instance of the use case shares them.
 * Login paths move the status to SigningIn, store the session token and credentials on success,
 * and reset caches and the customer on failure. getCustomer reads the shared customer and treats a
 * blank email as "not loaded", fetching from the repository only when the status is SignedIn.
 * Order and receipt methods translate domain filter and sort types into the generated GraphQL
 * input types before delegating.
 */
package app.mad.libs.mageplatform.usecases

import app.mad.libs.domain.entities.customer.Address
import app.mad.libs.domain.entities.customer.Country
import app.mad.libs.domain.entities.customer.Customer
import app.mad.libs.domain.entities.customer.CustomerOrders
import app.mad.libs.domain.entities.customer.InStoreOrder
import app.mad.libs.domain.entities.customer.Order
import app.mad.libs.domain.entities.customer.OrderFilterRequest
import app.mad.libs.domain.entities.customer.OrderFilterType
import app.mad.libs.domain.entities.customer.OrderSortRequest
import app.mad.libs.domain.entities.customer.ReceiptFiltersAvailable
import app.mad.libs.domain.entities.customer.SignInStatus
import app.mad.libs.domain.entities.customer.SocialLoginService
import app.mad.libs.domain.entities.customer.SortDirection
import app.mad.libs.domain.entities.customer.SortField
import app.mad.libs.mageplatform.api.type.CustomerOrdersFilterInput
import app.mad.libs.mageplatform.api.type.DirectionEnum
import app.mad.libs.mageplatform.api.type.EmailDocketSortField
import app.mad.libs.mageplatform.api.type.FilterStringTypeInput
import app.mad.libs.mageplatform.api.type.OrderSortOptions
import app.mad.libs.mageplatform.api.type.SLSortDirection
import app.mad.libs.mageplatform.extension.bindTo
import app.mad.libs.mageplatform.repositories.customer.CustomersRepository
import app.mad.libs.mageplatform.repositories.customer.fingerprint.BiometricService
import app.mad.libs.mageplatform.repositories.customer.types.ChangePasswordRequest
import app.mad.libs.mageplatform.repositories.customer.types.CreateCustomerRequest
import app.mad.libs.mageplatform.repositories.customer.types.EmailAvailabilityRequest
import app.mad.libs.mageplatform.repositories.customer.types.ResetPasswordEmailRequest
import app.mad.libs.mageplatform.repositories.customer.types.ResetPasswordRequest
import app.mad.libs.mageplatform.repositories.instore.InStoreRepository
import app.mad.libs.mageplatform.repositories.integration.IntegrationRepository
import app.mad.libs.mageplatform.repositories.integration.types.AuthInfo
import app.mad.libs.mageplatform.repositories.integration.types.FacebookLoginRequest
import app.mad.libs.mageplatform.repositories.integration.types.GoogleLoginRequest
import app.mad.libs.mageplatform.repositories.integration.types.SessionToken
import app.mad.libs.mageplatform.repositories.integration.types.TokenRequest
import app.mad.libs.mageplatform.repositories.settings.SettingsRepository

import com.apollographql.apollo.api.Input
import com.pushwoosh.Pushwoosh

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject

import java.util.UUID
import java.util.concurrent.TimeUnit

import javax.inject.Inject

class CustomersUseCase @Inject constructor(
    private val integrationRepository: IntegrationRepository,
    private val customerRepository: CustomersRepository,
    private val settingsRepository: SettingsRepository,
    private val inStoreRepository: InStoreRepository,
    private val fingerprintAuthService: BiometricService
) : app.mad.libs.domain.usecases.CustomersUseCase {

    /**
     * Runs on every construction and maps whether a token is stored in settings to SignedIn or
     * NotSignedIn, passing that Single to bindTo with the shared status subject.
     */
    init {
        Single.just(settingsRepository.token != null)
            .flatMap { if (it) Single.just(SignInStatus.SignedIn) else Single.just(SignInStatus.NotSignedIn) }
            .bindTo(signInStatusSubject)
    }

    /**
     * hide() exposes the subject as a plain Observable, so callers can observe but not push
     * statuses; new subscribers get the latest status first.
     */
    override fun getSignInStatus(): Observable<SignInStatus> = signInStatusSubject.hide()

    /**
     * The created customer is saved in settings before login starts, and login sets SigningIn only
     * when flatMapCompletable runs, that is, after creation succeeds. A failed creation never
     * attempts login.
     */
    override fun createCustomerAndLogin(customer: Customer, password: String): Completable {
        return customerRepository.createCustomer(CreateCustomerRequest(customer, password, null))
            .doAfterSuccess { settingsRepository.customer = it }
            .flatMapCompletable { login(customer.email, password) }
    }

    /**
     * Nothing runs until the Completable is subscribed. Caches and the shared customer are cleared
     * first, then the push user id is set back to the device hwid, then token and credentials are
     * removed, and the status changes last.
     */
    override fun logout(): Completable = Completable.fromCallable {
        clearCaches()
        resetCustomerSubject()
        Pushwoosh.getInstance().setUserId(Pushwoosh.getInstance().hwid)
        settingsRepository.clearToken()
        settingsRepository.clearCredentials()
        setSignInStatus(SignInStatus.NotSignedIn)
    }

    /**
     * The subject always holds a value because it is created with a default, so
     * take(1).singleOrError emits that current pair rather than waiting or failing.
     */
    override fun getCustomer(): Single<Customer> {
        return customerSubject
            .take(1)
            .singleOrError()
            .flatMap<Customer> { customer ->

                if (customer.second.email.isBlank()) {

                    // With no loaded customer and no signed-in status, local state is wiped and
                    // the caller gets an error after a 200 ms delay instead of a network call.
                    if (signInStatusSubject.value != SignInStatus.SignedIn) {
                        clearCaches()
                        resetCustomerSubject()
                        return@flatMap Single.just(Unit).delay(200, TimeUnit.MILLISECONDS).flatMap {
                            Single.error<Customer>(Exception("Customer Not Signed in"))
                        }
                    }

                    // Only reached when signed in but no customer is cached. Success marks
                    // SignedIn and publishes the fetched customer; failure wipes caches and
                    // customer and drops to NotSignedIn.
                    return@flatMap customerRepository.getCustomer()
                        .doAfterSuccess { fetchedCustomer ->
                            setSignInStatus(SignInStatus.SignedIn)
                            customerSubject.onNext(Pair("Get Customer", fetchedCustomer))
                        }.doOnError {
                            clearCaches()
                            resetCustomerSubject()
                            setSignInStatus(SignInStatus.NotSignedIn)
                        }
                }

                // A non-blank email means a customer is already cached, so it is returned after
                // the same 200 ms delay without touching the repository.
                return@flatMap Single.just(customer.second).delay(200, TimeUnit.MILLISECONDS)

            }
    }

    /**
     * Each filter type is gathered from the list separately; a type with no entries becomes
     * Input.absent so the query omits it.
     */
    override fun getCustomerOrders(
        page: Int,
        pageSize: Int,
        filter: List<OrderFilterRequest>,
        sort: OrderSortRequest
    ): Single<CustomerOrders> {
        // Dates use equality on the first value only: filters [DATES "a", DATES "b"] produce eq =
        // "a" and "b" is dropped.
        val listOfDates = filter.filter { it.type == OrderFilterType.DATES }.map { it.value }
        val dynamicFilterSelectionDatesRequest = if (listOfDates.isEmpty())
            null
        else
            FilterStringTypeInput(eq = Input.optional(listOfDates.first()))


        // Delivery methods, statuses and divisions use inList, so every value of a type is sent
        // together, e.g. two STATUS filters "pending" and "complete" give inList
        // ["pending","complete"].
        val listOfDeliveryMethod =
            filter.filter { it.type == OrderFilterType.DELIVERY_METHOD }.map { it.value }
        val dynamicFilterSelectionDeliveryMethodWithIN = if (listOfDeliveryMethod.isEmpty())
            null
        else
            FilterStringTypeInput(inList = Input.optional(listOfDeliveryMethod))

        val listOfStatus = filter.filter { it.type == OrderFilterType.STATUS }.map { it.value }
        val dynamicFilterSelectionStatusWithIN = if (listOfStatus.isEmpty())
            null
        else
            FilterStringTypeInput(inList = Input.optional(listOfStatus))

        val listOfDivisions = filter.filter { it.type == OrderFilterType.DIVISION }.map { it.value }
        val dynamicFilterSelectionDivisionWithIN = if (listOfDivisions.isEmpty())
            null
        else
            FilterStringTypeInput(inList = Input.optional(listOfDivisions))

        // STATUS values feed ecomm_status and DIVISION values feed the status field of the GraphQL
        // input.
        val orderInput = CustomerOrdersFilterInput(
            date = dynamicFilterSelectionDatesRequest?.let { Input.optional(it) }
                ?: Input.absent(),
            delivery_method = dynamicFilterSelectionDeliveryMethodWithIN?.let { Input.optional(it) }
                ?: Input.absent(),
            ecomm_status = dynamicFilterSelectionStatusWithIN?.let { Input.optional(it) }
                ?: Input.absent(),
            status = dynamicFilterSelectionDivisionWithIN?.let { Input.optional(it) }
                ?: Input.absent()
        )

        val convertedDirection = when (sort.direction) {
            SortDirection.ASC -> DirectionEnum.ASC
            SortDirection.DESC -> DirectionEnum.DESC
        }
        // Direction and field default to present and are cleared together below, so the query
        // never carries one without the other.
        var directionQueryParam = Input.optional(convertedDirection)
        var fieldNameQueryParam = Input.optional(sort.value)

        // A blank sort field drops the whole sort: value "" with direction DESC sends neither
        // field.
        if (sort.value.isBlank()) {
            directionQueryParam = Input.absent()
            fieldNameQueryParam = Input.absent()
        }
        val dynamicSort = OrderSortOptions(
            direction = directionQueryParam,
            `value` = fieldNameQueryParam
        )

        return customerRepository.getCustomerOrders(page, pageSize, orderInput, dynamicSort)
    }

    override fun getCustomerOrder(orderNumber: String): Single<Order> =
        customerRepository.getCustomerOrder(orderNumber)

    override fun generateOrderPdf(orderNumber: String): Single<String> =
        customerRepository.generateOrderPdf(orderNumber)


    override fun generateReceiptPDF(id: String): Single<String> = customerRepository.generateReceiptPDF(id)

    /**
     * Every filter argument is nullable and passed through unchanged; only the sort enums are
     * converted.
     */
    override fun getCustomerInStoreReceipts(
        startDate: String?,
        endDate: String?,
        divisionIds: List<String>?,
        storeLocationIds: List<String>?,
        sortField: SortField?,
        sortDirection: SortDirection?
    ): Single<Pair<ReceiptFiltersAvailable, List<InStoreOrder>>> {

        // A null sort field or direction stays null rather than falling back to a default.
        val convertedSortField = when (sortField) {
            SortField.DIVISIONID -> EmailDocketSortField.DIVISIONID
            SortField.STORELOCATIONID -> EmailDocketSortField.STORELOCATIONID
            SortField.DOCKETDATE -> EmailDocketSortField.DOCKETDATE
            null -> null
        }

        val convertedDirection = when (sortDirection) {
            SortDirection.ASC -> SLSortDirection.ASC
            SortDirection.DESC -> SLSortDirection.DESC
            null -> null
        }

        return inStoreRepository.getInStoreReceipts(
            startDate,
            endDate,
            divisionIds,
            storeLocationIds,
            convertedSortField,
            convertedDirection,
        )
    }

    /**
     * Publishes the new customer before the request completes so observers see the edit at once;
     * the prior pair is captured first so it can be restored.
     */
    override fun updateCustomer(customer: Customer): Single<Customer> {
        val previousCustomer = customerSubject.value
        customerSubject.onNext(Pair("Update Customer", customer))
        return customerRepository.updateCustomer(customer)
            .doOnSuccess {
                // Republishes the argument customer, not the repository result; the returned
                // Single still emits whatever the repository produced.
                customerSubject.onNext(Pair("Update Customer", customer))
            }
            .doOnError {
                // On failure the captured pair, label included, is pushed back, undoing the early
                // update.
                previousCustomer?.let { customerSubject.onNext(it) }
            }
    }

    override fun login(username: String, password: String): Completable {
        val request = TokenRequest(username, password)

        // Runs as soon as login is called, before subscription, so observers see SigningIn even if
        // the Completable is never subscribed.
        setSignInStatus(SignInStatus.SigningIn)
        return integrationRepository.getCustomerToken(request)
            .doAfterSuccess { token ->
                clearCaches()
                settingsRepository.authInfo = AuthInfo.Standard(username, password)
                settingsRepository.token = token.token
                setSignInStatus(SignInStatus.SignedIn)
                Pushwoosh.getInstance().setUserId(username)
                // Push token registration is fire-and-forget; its errors are swallowed and do not
                // affect the login result.
                savePushToken()
                customerRepository.updateNostoSessionOnLogin()
            }
            .doOnError {
                setSignInStatus(SignInStatus.NotSignedIn)
                clearCaches()
                resetCustomerSubject()
            }
            .ignoreElement()
    }

    /**
     * Each provider builds its own request and stores its own AuthInfo; the shared success and
     * error handlers after the when apply to both.
     */
    override fun login(socialService: SocialLoginService, token: String, accessToken: String?): Completable {
        setSignInStatus(SignInStatus.SigningIn)
        return when (socialService) {
            SocialLoginService.Facebook -> {
                val request = FacebookLoginRequest(token)
                integrationRepository.getCustomerToken(request).doAfterSuccess {
                    settingsRepository.authInfo = AuthInfo.Facebook(token)
                }
            }
            SocialLoginService.Google -> {
                if (accessToken == null) {
                    // A missing access token fails the Single directly, which still passes through
                    // the error handler below and resets status to NotSignedIn.
                    Single.error<SessionToken>(Throwable("Access Token required for Google login"))
                } else {
                    val request = GoogleLoginRequest(accessToken, token)
                    integrationRepository.getCustomerToken(request).doAfterSuccess {
                        // The access token is stored as token and the provider's token argument as
                        // authCode.
                        settingsRepository.authInfo =
                            AuthInfo.Google(
                                token = accessToken,
                                authCode = token
                            )
                    }
                }
            }
        }.doAfterSuccess { token ->
            clearCaches()
            settingsRepository.token = token.token
            setSignInStatus(SignInStatus.SignedIn)
        }.doOnError {
            clearCaches()
            resetCustomerSubject()
            setSignInStatus(SignInStatus.NotSignedIn)
        }.ignoreElement()
    }

    /**
     * Wraps the email in a request object and returns the repository's availability answer
     * unchanged.
     */
    override fun isEmailAvailable(email: String): Single<Boolean> {
        return customerRepository.isEmailAvailable(
            request = EmailAvailabilityRequest(customerEmail = email)
        )
    }

    /**
     * Repository results are discarded by ignoreElement; callers learn only success or failure.
     */
    override fun requestResetPasswordEmail(email: String): Completable =
        customerRepository.requestResetPasswordEmail(
            ResetPasswordEmailRequest(
                email = email
            )
        )
            .ignoreElement()

    override fun resetPassword(email: String, newPassword: String, resetToken: String): Completable =
        customerRepository.resetPassword(
            ResetPasswordRequest(
                email = email,
                newPassword = newPassword,
                resetToken = resetToken
            )
        )
            .ignoreElement()

    override fun changePassword(currentPassword: String, newPassword: String): Completable =
        customerRepository.changePassword(
            ChangePasswordRequest(
                currentPassword = currentPassword,
                newPassword = newPassword
            )
        ).ignoreElement()

    override fun fetchCustomerAddresses(): Single<List<Address>> =
        customerRepository.fetchCustomerAddresses()

    override fun updateUserAddress(address: Address): Completable =
        customerRepository.updateCustomerAddress(address)

    override fun createNewAddress(address: Address): Single<Address> =
        customerRepository.createCustomerAddress(address)

    override fun deleteAddress(addressId: Int): Completable =
        customerRepository.deleteCustomerAddress(addressId)

    /**
     * Skips duplicates so observers are not notified when the status is set to the value it
     * already holds.
     */
    internal fun setSignInStatus(status: SignInStatus) {
        if (signInStatusSubject.value != status) {
            signInStatusSubject.onNext(status)
        }
    }

    override fun getCountryList(): Single<List<Country>> = customerRepository.getCountryList()

    override fun getCountryRegions(countryCode: String): Single<Country> =
        customerRepository.getCountryRegions(countryCode)

    override fun resendAuthenticationEmail(emailAddress: String): Single<Boolean> =
        customerRepository.resendAuthenticationEmail(emailAddress)

    override fun authenticateEmail(token: String): Single<Boolean> =
        customerRepository.authenticateEmail(token)

    override fun isEmailVerificationFeatureEnabled(): Boolean =
        customerRepository.isEmailVerificationFeatureEnabled()

    override fun checkIfCustomerIsAuthenticated(): Single<Boolean> =
        customerRepository.checkIfCustomerIsAuthenticated()

    /**
     * Nullable by type, but the subject is created with NotSignedIn as default, so a value is
     * always present.
     */
    override fun currentSignInStatus(): SignInStatus? = signInStatusSubject.value

    /**
     * Settings setters below store values directly in the settings repository.
     */
    override fun setVersionNumber(versionNumber: String) {
        settingsRepository.versionNumber = versionNumber
    }

    override fun setRateLimitCallsPerMinute(rateLimitRequestsPerMinute: Int) {
        settingsRepository.rateLimitCallsPerMinute = rateLimitRequestsPerMinute
    }

    override fun setRateLimitMaxSdk(rateLimitMaxSdk: Int) {
        settingsRepository.rateLimitMaxSdk = rateLimitMaxSdk
    }

    /**
     * Stores the callback in settings; when it is invoked is decided by code outside this class.
     */
    override fun setupShowRateLimitWarning(function: () -> Unit) {
        settingsRepository.showRateLimitWarningFunc = function
    }

    /**
     * Replaces the shared customer with the blank placeholder, which makes the next getCustomer
     * fetch or fail.
     */
    override fun resetCustomer() {
        resetCustomerSubject()
    }

    /**
     * A random UUID is generated only when no push token is stored, then persisted, so the same
     * token is reused on later logins.
     */
    private fun savePushToken() {
        var pushToken = settingsRepository.pushToken
        if (pushToken == null) {
            pushToken = UUID.randomUUID().toString()
            settingsRepository.pushToken = pushToken
        }

        customerRepository.saveCustomerPushToken(pushToken)
            .onErrorComplete()
            .subscribe()
    }

    /**
     * Resets static caches held by other use cases; called on login success, login failure, logout
     * and failed customer loads.
     */
    internal fun clearCaches() {
        MrpMoneyUseCase.resetCache()
        B2BUseCase.resetCache()
        CartsUseCase.resetCartSummaries()
        GiftRegistryUseCase.resetGiftRegCache()
    }

    /**
     * Static, so every CustomersUseCase instance reads and writes the same status and customer.
     */
    companion object {
        private val signInStatusSubject: BehaviorSubject<SignInStatus> =
            BehaviorSubject.createDefault(SignInStatus.NotSignedIn)

        /**
         * The string half labels which operation published the customer; a blank email in the
         * placeholder marks "no customer loaded" for getCustomer.
         */
        internal val customerSubject :BehaviorSubject<Pair<String, Customer>> =
            BehaviorSubject.createDefault(Pair("Initial", Customer(email = "", firstname = "")))

        private fun resetCustomerSubject() {
            customerSubject.onNext(Pair("Reset Customer", Customer(email = "", firstname = "")))
        }

    }
}
