/*
 * Declares customer account operations: profile, sign-in, addresses, orders, receipts, passwords
 * and email verification. Most calls are RxJava Singles or Completables. Sign-in status is offered
 * twice, as an Observable stream and as a synchronous nullable snapshot. resetCustomer, the
 * version and rate-limit setters and isEmailVerificationFeatureEnabled return plain values with no
 * Rx wrapper. setupShowRateLimitWarning takes a callback rather than performing a request.
 */
package app.mad.libs.domain.usecases

import app.mad.libs.domain.entities.customer.Address
import app.mad.libs.domain.entities.customer.Country
import app.mad.libs.domain.entities.customer.Customer
import app.mad.libs.domain.entities.customer.CustomerOrders
import app.mad.libs.domain.entities.customer.InStoreOrder
import app.mad.libs.domain.entities.customer.Order
import app.mad.libs.domain.entities.customer.OrderFilterRequest
import app.mad.libs.domain.entities.customer.OrderSortRequest
import app.mad.libs.domain.entities.customer.ReceiptFiltersAvailable
import app.mad.libs.domain.entities.customer.SignInStatus
import app.mad.libs.domain.entities.customer.SocialLoginService
import app.mad.libs.domain.entities.customer.SortDirection
import app.mad.libs.domain.entities.customer.SortField
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

interface CustomersUseCase{
    fun getCustomer(): Single<Customer>
    fun updateCustomer(customer: Customer): Single<Customer>
    /**
     * getSignInStatus can emit several statuses over time, while currentSignInStatus returns at
     * once and may be null, so callers that need a value immediately must handle null.
     */
    fun getSignInStatus(): Observable<SignInStatus>
    fun currentSignInStatus(): SignInStatus?
    fun getCustomerOrder(orderNumber: String): Single<Order>
    /**
     * Orders are paged by page and pageSize. filter and sort are non-nullable, so a caller with no
     * filters passes an empty list rather than null.
     */
    fun getCustomerOrders(
        page: Int,
        pageSize: Int,
        filter: List<OrderFilterRequest>,
        sort: OrderSortRequest
    ): Single<CustomerOrders>

    fun createNewAddress(address: Address): Single<Address>
    fun updateUserAddress(address: Address): Completable
    fun deleteAddress(addressId: Int): Completable
    fun fetchCustomerAddresses(): Single<List<Address>>
    /**
     * Both PDF generators emit a String; receipts are looked up by id and orders by order number.
     */
    fun generateReceiptPDF(id: String): Single<String>
    fun generateOrderPdf(orderNumber: String): Single<String>
    fun createCustomerAndLogin(customer: Customer, password: String): Completable
    fun getCountryList(): Single<List<Country>>
    fun getCountryRegions(countryCode: String): Single<Country>
    fun requestResetPasswordEmail(email: String): Completable
    fun resetPassword(email: String, newPassword: String, resetToken: String): Completable
    fun isEmailAvailable(email: String): Single<Boolean>
    fun changePassword(currentPassword: String, newPassword: String): Completable
    fun logout(): Completable
    fun resetCustomer()
    fun login(username: String, password: String): Completable
    /**
     * This overload signs in through a SocialLoginService. token is required, while accessToken is
     * nullable and has no default, so callers must pass null explicitly when they have none.
     */
    fun login(
        socialService: SocialLoginService,
        token: String,
        accessToken: String?
    ): Completable
    fun checkIfCustomerIsAuthenticated(): Single<Boolean>
    /**
     * Every argument defaults to null, so a bare call is valid; the emitted Pair carries the
     * available receipt filters alongside the list of InStoreOrder.
     */
    fun getCustomerInStoreReceipts(
        startDate: String? = null,
        endDate: String? = null,
        divisionIds: List<String>? = null,
        storeLocationIds: List<String>? = null,
        sortField: SortField? = null,
        sortDirection: SortDirection? = null
    ): Single<Pair<ReceiptFiltersAvailable, List<InStoreOrder>>>

    fun setVersionNumber(versionNumber: String)
    fun setRateLimitCallsPerMinute(rateLimitRequestsPerMinute: Int)
    fun setRateLimitMaxSdk(rateLimitMaxSdk: Int)
    fun setupShowRateLimitWarning(function: () -> Unit)

    /**
     * Authenticates the given token to verify the customer's email address.
     *
     * @param token String containing the token for verifying the email address.
     * @return Single containing an indication of success.
     */
    fun authenticateEmail(token: String): Single<Boolean>

    /**
     * Resends the email address verification email.
     *
     * @param emailAddress String containing the email address to verify.
     * @return  Single containing an indication of success.
     */
    fun resendAuthenticationEmail(emailAddress: String): Single<Boolean>

    /**
     * Indication if the email verification feature is enabled.
     *
     * @return Boolean indication.
     */
    fun isEmailVerificationFeatureEnabled(): Boolean
}
