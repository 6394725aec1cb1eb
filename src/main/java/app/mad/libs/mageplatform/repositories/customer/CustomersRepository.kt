/*
 * Declares the customer-account operations: profile read and update, sign-up, email checks and
 * verification, password change and reset, address book edits, country and region lookup, order
 * history and order or receipt PDFs. All but two calls return an RxJava Single or Completable, so
 * results and failures reach callers through the stream rather than as return values or thrown
 * exceptions.
 */
package app.mad.libs.mageplatform.repositories.customer

import app.mad.libs.domain.entities.customer.Address
import app.mad.libs.domain.entities.customer.Country
import app.mad.libs.domain.entities.customer.Customer
import app.mad.libs.domain.entities.customer.CustomerOrders
import app.mad.libs.domain.entities.customer.Order
import app.mad.libs.mageplatform.api.type.CustomerOrdersFilterInput
import app.mad.libs.mageplatform.api.type.OrderSortOptions
import app.mad.libs.mageplatform.repositories.customer.types.ChangePasswordRequest
import app.mad.libs.mageplatform.repositories.customer.types.CreateCustomerRequest
import app.mad.libs.mageplatform.repositories.customer.types.EmailAvailabilityRequest
import app.mad.libs.mageplatform.repositories.customer.types.ResetPasswordEmailRequest
import app.mad.libs.mageplatform.repositories.customer.types.ResetPasswordRequest
import io.reactivex.Completable
import io.reactivex.Single

interface CustomersRepository {
    fun getCustomer(): Single<Customer>
    fun resendAuthenticationEmail(emailAddress: String): Single<Boolean>
    fun saveCustomerPushToken(token: String): Completable
    fun createCustomer(request: CreateCustomerRequest): Single<Customer>
    fun updateCustomer(customer: Customer): Single<Customer>
    fun getCountryList(): Single<List<Country>>
    fun getCountryRegions(countryCode: String): Single<Country>
    fun isEmailAvailable(request: EmailAvailabilityRequest): Single<Boolean>
    fun checkIfCustomerIsAuthenticated(): Single<Boolean>
    fun authenticateEmail(token: String): Single<Boolean>
    fun changePassword(request: ChangePasswordRequest): Single<Boolean>
    fun requestResetPasswordEmail(request: ResetPasswordEmailRequest): Single<Boolean>
    fun resetPassword(request: ResetPasswordRequest): Single<Boolean>
    fun fetchCustomerAddresses(): Single<List<Address>>
    fun updateCustomerAddress(address: Address): Completable
    fun createCustomerAddress(address: Address): Single<Address>
    fun deleteCustomerAddress(id: Int): Completable
    fun getCustomerDetailsForAddress(): Single<Customer>
    /**
     * Pages through orders: page and pageSize choose the slice, while the filter and sort types
     * come from the generated API schema, so callers build them in that schema's terms.
     */
    fun getCustomerOrders(
        page: Int,
        pageSize: Int,
        filter: CustomerOrdersFilterInput,
        sort: OrderSortOptions
    ): Single<CustomerOrders>
    fun getCustomerOrder(orderNumber: String): Single<Order>
    /**
     * Answers synchronously with a plain Boolean, unlike the stream-returning calls, so callers
     * can branch on it without subscribing.
     */
    fun isEmailVerificationFeatureEnabled(): Boolean
    fun generateOrderPdf(orderNumber: String): Single<String>
    fun generateReceiptPDF(id: String): Single<String>
    /**
     * Returns Unit and no stream, so a caller gets no completion or error signal from it.
     */
    fun updateNostoSessionOnLogin()
}
