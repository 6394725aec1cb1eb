/*
 * Implements the customer repository by turning each account, address, country, email-verification
 * and order request into an Apollo GraphQL query or mutation and mapping the response into domain
 * entities. Most methods share one pattern: build the operation, convert it to an Rx Single
 * through rxApolloClient, then map the payload, replacing missing data with a default or failing
 * with a PlatformException. The two order queries use the no-argument toSingle() instead. Customer
 * creation, update and a separate login hook also pass the customer's nostoClientReference to
 * nostoClient.mergeSessions as a side effect. One flag is read directly from Firebase Remote
 * Config rather than from the API.
 */
package app.mad.libs.mageplatform.repositories.customer.providers

import app.mad.libs.domain.entities.customer.Address
import app.mad.libs.domain.entities.customer.Country
import app.mad.libs.domain.entities.customer.Customer
import app.mad.libs.domain.entities.customer.CustomerOrders
import app.mad.libs.domain.entities.customer.Order
import app.mad.libs.domain.exceptions.platform.PlatformException
import app.mad.libs.mageplatform.api.customer.AuthenticateCustomerEmailMutation
import app.mad.libs.mageplatform.api.customer.ChangeCustomerPasswordMutation
import app.mad.libs.mageplatform.api.customer.CountriesQuery
import app.mad.libs.mageplatform.api.customer.CountryRegionsQuery
import app.mad.libs.mageplatform.api.customer.CreateCustomerAddressMutation
import app.mad.libs.mageplatform.api.customer.CreateCustomerMutation
import app.mad.libs.mageplatform.api.customer.CustomerAddressesQuery
import app.mad.libs.mageplatform.api.customer.CustomerQuery
import app.mad.libs.mageplatform.api.customer.DeleteCustomerAddressMutation
import app.mad.libs.mageplatform.api.customer.IsCustomerAuthenticatedQuery
import app.mad.libs.mageplatform.api.customer.IsEmailAvailableQuery
import app.mad.libs.mageplatform.api.customer.ResendVerificationEmailMutation
import app.mad.libs.mageplatform.api.customer.ResetCustomerPasswordMutation
import app.mad.libs.mageplatform.api.customer.SaveCustomerPushTokenMutation
import app.mad.libs.mageplatform.api.customer.SendForgotPasswordLinkMutation
import app.mad.libs.mageplatform.api.customer.UpdateCustomerAddressMutation
import app.mad.libs.mageplatform.api.customer.UpdateCustomerMutation
import app.mad.libs.mageplatform.api.instore.GenerateInstoreReceiptPDFMutation
import app.mad.libs.mageplatform.api.orders.FetchOrderByIdQuery
import app.mad.libs.mageplatform.api.orders.FetchOrdersQuery
import app.mad.libs.mageplatform.api.orders.GenerateOrderPdfMutation
import app.mad.libs.mageplatform.api.type.CustomerOrdersFilterInput
import app.mad.libs.mageplatform.api.type.OrderSortOptions
import app.mad.libs.mageplatform.extension.asCompletable
import app.mad.libs.mageplatform.framework.repository.GraphQLRepository
import app.mad.libs.mageplatform.network.ApolloClientProvider
import app.mad.libs.mageplatform.network.RxApolloClient
import app.mad.libs.mageplatform.repositories.customer.CustomersRepository
import app.mad.libs.mageplatform.repositories.customer.adapters.asCustomerAddressInput
import app.mad.libs.mageplatform.repositories.customer.adapters.asCustomerInput
import app.mad.libs.mageplatform.repositories.customer.adapters.asDomain
import app.mad.libs.mageplatform.repositories.customer.adapters.asDomainEntity
import app.mad.libs.mageplatform.repositories.customer.types.ChangePasswordRequest
import app.mad.libs.mageplatform.repositories.customer.types.CreateCustomerRequest
import app.mad.libs.mageplatform.repositories.customer.types.EmailAvailabilityRequest
import app.mad.libs.mageplatform.repositories.customer.types.ResetPasswordEmailRequest
import app.mad.libs.mageplatform.repositories.customer.types.ResetPasswordRequest
import app.mad.libs.mageplatform.util.graphql.toCompletable
import app.mad.libs.mageplatform.util.graphql.toSingle

import com.apollographql.apollo.api.cache.http.HttpCachePolicy
import com.apollographql.apollo.exception.ApolloHttpException
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

import timber.log.Timber

import za.renlenia.com.nosto.NostoClient

/**
 * The Apollo client is taken from the provider once, when the object is built; rxApolloClient is
 * passed to each toSingle call, and nostoClient is used only for session merging.
 */
class CustomersRepositoryGraphQLProvider @Inject constructor(
    apolloClientProvider: ApolloClientProvider,
    private val rxApolloClient: RxApolloClient,
    private val nostoClient: NostoClient
) : CustomersRepository, GraphQLRepository {

    private val apolloClient = apolloClientProvider.apolloClient

    /**
     * Missing first name, last name or telephone is sent as an empty string, so a customer with no
     * telephone is created with mobileNumber "". Email and password are passed through unchanged.
     * The merge runs after success only and does not change the emitted customer.
     */
    override fun createCustomer(request: CreateCustomerRequest): Single<Customer> {
        return apolloClient
            .mutate(
                CreateCustomerMutation(
                    email = request.customer.email,
                    firstname = request.customer.firstname ?: "",
                    lastname = request.customer.lastname ?: "",
                    password = request.password,
                    mobileNumber = request.customer.telephone ?: ""
                )
            )
            .toSingle(rxApolloClient)
            .map { it.asDomain() }
            .doOnSuccess { it?.nostoClientReference?.let { nostoClient.mergeSessions(it) } }
    }

    /**
     * NETWORK_ONLY skips Apollo's HTTP cache, so each call reaches the server and account data
     * changed elsewhere is not served stale.
     */
    override fun getCustomer(): Single<Customer> {
        return apolloClient
            .query(CustomerQuery())
            .httpCachePolicy(HttpCachePolicy.NETWORK_ONLY)
            .toSingle(rxApolloClient)
            .map { it.asDomain() }
    }

    /**
     * Sends the same query and cache policy as getCustomer, so both return the same data.
     */
    override fun getCustomerDetailsForAddress(): Single<Customer> {
        return apolloClient
            .query(CustomerQuery()).httpCachePolicy(HttpCachePolicy.NETWORK_ONLY)
            .toSingle(rxApolloClient)
            .map { it.asDomain() }
    }

    override fun updateCustomer(customer: Customer): Single<Customer> {
        return apolloClient
            .mutate(UpdateCustomerMutation(customer.asCustomerInput()))
            .toSingle(rxApolloClient)
            .map {
                // A null updateCustomer payload becomes a ResponseDecodingFailed error instead of
                // emitting a partial customer.
                val updateCustomer = it.updateCustomer?.asDomain()
                updateCustomer ?: throw PlatformException.ResponseDecodingFailed
            }
            .doOnSuccess { it.nostoClientReference?.let { nostoClient.mergeSessions(it) } }
    }

    /**
     * A response with no availability result maps to false, so callers treat it the same as an
     * email already in use.
     */
    override fun isEmailAvailable(request: EmailAvailabilityRequest): Single<Boolean> {
        return apolloClient
            .query(
                IsEmailAvailableQuery(
                    email = request.customerEmail
                )
            )
            .toSingle(rxApolloClient)
            .map { it.isEmailAvailable?.is_email_available ?: false }
    }

    /**
     * Any successful response maps to true; a server rejection, such as a wrong current password,
     * reaches the caller as an error, not as false.
     */
    override fun changePassword(request: ChangePasswordRequest): Single<Boolean> {
        return apolloClient
            .mutate(
                ChangeCustomerPasswordMutation(
                    currentPassword = request.currentPassword,
                    newPassword = request.newPassword
                )
            )
            .toSingle(rxApolloClient)
            .map { true }
    }

    override fun requestResetPasswordEmail(request: ResetPasswordEmailRequest): Single<Boolean> {
        return apolloClient
            .mutate(
                SendForgotPasswordLinkMutation(
                    email = request.email
                )
            )
            .toSingle(rxApolloClient)
            .map { it.requestCustomerForgotPasswordLink.toBoolean() }
            .onErrorReturn {
                // An unknown email is reported as success
                if (it is ApolloHttpException) {
                    // HTTP errors carry the server text in the raw response body, so the body is
                    // read and searched. Other errors carry it in their message. Anything else is
                    // rethrown, which makes the Single fail with the original error.
                    if (it.rawResponse()?.body?.string()?.contains("No such entity with email") == true) {
                        true
                    } else {
                        throw it
                    }
                } else if (it.message?.contains("No such entity with email") == true) {
                    true
                } else {
                    throw it
                }
            }
    }

    override fun resetPassword(request: ResetPasswordRequest): Single<Boolean> {
        return apolloClient
            .mutate(
                ResetCustomerPasswordMutation(
                    email = request.email,
                    resetToken = request.resetToken,
                    newPassword = request.newPassword
                )
            )
            .toSingle(rxApolloClient)
            .map { true }
    }

    override fun fetchCustomerAddresses(): Single<List<Address>> =
        apolloClient.query(CustomerAddressesQuery())
            .toSingle(rxApolloClient)
            .map {
                // Null entries are dropped, but a missing customer or address list fails, not an
                // empty list.
                it.customer?.addresses?.filterNotNull()?.map { customerAddressesFragment ->
                    customerAddressesFragment.asDomain()
                } ?: throw PlatformException.UnexpectedNullException
            }

    /**
     * The id is checked while the mutation is being built, so an address without an id throws
     * UnexpectedNullException to the caller straight away instead of returning a failing
     * Completable.
     */
    override fun updateCustomerAddress(address: Address): Completable =
        apolloClient.mutate(
            UpdateCustomerAddressMutation(
                id = address.id ?: throw PlatformException.UnexpectedNullException,
                input = address.asCustomerAddressInput()
            )
        )
            .toSingle(rxApolloClient)
            .map {
                // Only the mutation payload is passed on; the updated address is not mapped back
                // to a domain entity.
                it.updateCustomerAddress
            }
            .asCompletable()

    override fun createCustomerAddress(address: Address): Single<Address> =
        apolloClient.mutate(
            CreateCustomerAddressMutation(
                input = address.asCustomerAddressInput()
            )
        )
            .toSingle(rxApolloClient)
            .map {
                // The created address is built from the server response, so fields the server
                // fills in, such as its id, come from there.
                it.createCustomerAddress?.asDomainEntity()
            }

    override fun deleteCustomerAddress(id: Int): Completable =
        apolloClient.mutate(
            DeleteCustomerAddressMutation(addressId = id)
        )
            .toSingle(rxApolloClient)
            .map {
                // The delete payload is passed to asCompletable and no other result is returned.
                it.deleteCustomerAddress
            }
            .asCompletable()

    /**
     * Null country entries are dropped. A missing list fails with ResponseDecodingFailed instead
     * of emitting an empty list.
     */
    override fun getCountryList(): Single<List<Country>> =
        apolloClient.query(CountriesQuery())
            .toSingle(rxApolloClient)
            .map { response ->
                response.countries?.filterNotNull()?.map {
                    it.asDomain()
                } ?: throw PlatformException.ResponseDecodingFailed
            }

    override fun getCountryRegions(countryCode: String): Single<Country> =
        apolloClient.query(CountryRegionsQuery(countryCode))
            .toSingle(rxApolloClient)
            .map {
                // Returns one Country for the given code; a null country in the response, for
                // example for an unknown code, fails with ResponseDecodingFailed.
                it.country?.asDomain() ?: throw PlatformException.ResponseDecodingFailed
            }

    override fun resendAuthenticationEmail(emailAddress: String): Single<Boolean> =
        apolloClient.mutate(
            ResendVerificationEmailMutation(
                email = emailAddress
            )
        )
            .toSingle(rxApolloClient)
            .map {
                it.resendAuthenticationEmail.status
            }

    /**
     * A response with no customer maps to false, so it reads as not verified instead of failing.
     */
    override fun checkIfCustomerIsAuthenticated(): Single<Boolean> =
        apolloClient.query(IsCustomerAuthenticatedQuery())
            .toSingle(rxApolloClient)
            .map {
                it.customer?.is_email_authenticated ?: false
            }

    override fun authenticateEmail(token: String): Single<Boolean> =
        apolloClient.mutate(
            AuthenticateCustomerEmailMutation(
                token = token
            )
        ).toSingle(rxApolloClient)
            .map {
                it.authenticateAccount.is_authenticated
            }

    /**
     * Synchronous read from the Firebase Remote Config singleton. If the key has no fetched or
     * default value, the library returns false, so the feature stays off.
     */
    override fun isEmailVerificationFeatureEnabled(): Boolean =
        FirebaseRemoteConfig.getInstance().getBoolean("android_email_verification")

    /**
     * Page and pageSize are passed through as currentPage and pageSize; for example page 3 with
     * pageSize 10 asks the server for its third page of ten orders. Filter and sort are wrapped
     * the same way.
     */
    override fun getCustomerOrders(
        page: Int,
        pageSize: Int,
        filter: CustomerOrdersFilterInput,
        sort: OrderSortOptions
    ): Single<CustomerOrders> {

        // The query is copied through toBuilder().build() and then converted with the no-argument
        // toSingle(), not the rxApolloClient overload used elsewhere in this class.
        val query = apolloClient.query(
            FetchOrdersQuery(
                pageSize = pageSize.asInput(),
                currentPage = page.asInput(),
                filter = filter.asInput(),
                sort = sort.asInput()
            )
        )
            .toBuilder()
            .build()

        return query.toSingle()
            .map {
                // Any missing link from customer to the orders fragment fails with
                // UnexpectedNullException, so an empty result is told apart from a broken
                // response.
                it
                    .customer
                    ?.orders
                    ?.fragments
                    ?.customerOrdersFragment
                    ?.asDomainEntity() ?: throw PlatformException.UnexpectedNullException
            }
    }

    /**
     * Looks up one order by sending its number to the orders query and taking the first order in
     * the returned page.
     */
    override fun getCustomerOrder(orderNumber: String): Single<Order> {
        return apolloClient
            .query(FetchOrderByIdQuery(orderNumber.asInput()))
            .toBuilder()
            .build()
            .toSingle()
            .map { orderByIdQuery ->
                val orders = orderByIdQuery.customer?.orders?.fragments?.customerOrdersFragment?.asDomainEntity()
                    ?: throw PlatformException.UnexpectedNullException
                // A valid response with no orders, for example for number "1000123", fails with
                // UnexpectedException, and its message names the missing number.
                orders.orders.firstOrNull()
                    ?: throw PlatformException.UnexpectedException(message = "An order with number $orderNumber could not be found")
            }
    }

    /**
     * Emits the PDF as the base64 string sent by the server. A missing payload or string fails
     * with a plain Exception, not a PlatformException.
     */
    override fun generateOrderPdf(orderNumber: String): Single<String> {
        val query =
            apolloClient
                .mutate(GenerateOrderPdfMutation(orderNumber))
                .toSingle(rxApolloClient)
                .map { result ->
                    result.generateOrderPDF?.base64encoded_pdf
                        ?: throw Exception("Could not generate valid PDF")
                }
        return query
    }

    /**
     * The receipt id must be numeric: "123" is sent as 123, while "A12" makes toInt throw
     * NumberFormatException during the call, before any Single is returned.
     */
    override fun generateReceiptPDF(id: String): Single<String> {

        val query =
            apolloClient
                .mutate(GenerateInstoreReceiptPDFMutation(id.toInt()))
                .toSingle(rxApolloClient)
                .map { result ->
                    result.generateInvoicePDF?.base64encoded_pdf
                        ?: throw Exception("Could not generate valid PDF")
                }

        return query
    }

    /**
     * Converts the mutation straight to a Completable, so the response payload is ignored.
     */
    override fun saveCustomerPushToken(token: String): Completable =
        apolloClient.mutate(SaveCustomerPushTokenMutation(token = token))
            .toCompletable()

    /**
     * Starts a customer fetch and does not wait for it. The Disposable is not kept, so the call
     * cannot be cancelled and returns nothing to the caller. A failed fetch is only logged, and
     * the session is not merged.
     */
    override fun updateNostoSessionOnLogin() {
        getCustomer()
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .subscribe(
                { customer ->
                    customer?.let {
                        // Merges only when the fetched customer has a nostoClientReference;
                        // otherwise it does nothing.
                        customer.nostoClientReference?.let { nostoClient.mergeSessions(it) }
                    }
                }, {
                    // The log line has no error object, so the cause of the failure is not
                    // recorded.
                    Timber.e("Failed to merge nosto sessions")
                }
            )
    }
}
