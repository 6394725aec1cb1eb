/*
 * Implements the in-store repository on top of GraphQL. Each method builds one Apollo query or
 * mutation from its arguments and turns the call into an RxJava Single with toSingle. It then maps
 * the response data to a Boolean, a domain entity or a pair of filters and receipts. The payment
 * calls also attach device details read from Build. All methods share the single ApolloClient
 * taken at construction and keep no other state, so they can be called in any order.
 */
package app.mad.libs.mageplatform.repositories.instore.providers

import android.os.Build

import app.mad.libs.domain.entities.customer.InStoreOrder
import app.mad.libs.domain.entities.customer.ReceiptFilter
import app.mad.libs.domain.entities.customer.ReceiptFiltersAvailable
import app.mad.libs.domain.entities.payinstore.DigitalPayment
import app.mad.libs.domain.entities.payinstore.PayInStorePayment
import app.mad.libs.domain.entities.payinstore.ProcessScanToPayPaymentResponse
import app.mad.libs.domain.entities.scan.IdentifyRequest
import app.mad.libs.domain.exceptions.platform.PlatformException
import app.mad.libs.mageplatform.api.instore.GetInStoreReceiptsQuery
import app.mad.libs.mageplatform.api.payinstore.CheckDigitalPaymentServiceStatusQuery
import app.mad.libs.mageplatform.api.payinstore.DigitalPaymentDetailQuery
import app.mad.libs.mageplatform.api.payinstore.ProcessDigitalPaymentMutation
import app.mad.libs.mageplatform.api.payinstore.SendPOSQRCodeMutation
import app.mad.libs.mageplatform.api.type.DigitalPaymentType
import app.mad.libs.mageplatform.api.type.EmailDocketSortField
import app.mad.libs.mageplatform.api.type.SLSortDirection
import app.mad.libs.mageplatform.network.ApolloClientProvider
import app.mad.libs.mageplatform.repositories.instore.InStoreRepository
import app.mad.libs.mageplatform.repositories.instore.adapter.asDomainEntity
import app.mad.libs.mageplatform.util.graphql.toSingle

import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.Input

import io.reactivex.Single

class InStoreRepositoryGraphQLProvider(
    apolloClientProvider: ApolloClientProvider
) : InStoreRepository {

    /**
     * Read once from the provider when the repository is built, so every later call uses this same
     * client instance.
     */
    val client: ApolloClient = apolloClientProvider.apolloClient

    override fun checkServiceStatus(): Single<Boolean> {

        val checkDigitalPaymentServiceStatusQuery = CheckDigitalPaymentServiceStatusQuery()

        return client.query(checkDigitalPaymentServiceStatusQuery)
            .toSingle()
            .map {
                // Only a status text that contains the exact, case-sensitive phrase "Application
                // Running" yields true. A null field or any other text yields false rather than an
                // error.
                it.digitalPaymentCheckStatus?.contains("Application Running") == true
            }
    }

    override fun getPaymentDetails(reference: String): Single<PayInStorePayment> {

        // The manufacturer, the model and the OS text are sent as plain strings alongside the
        // payment reference.
        val systemName = Build.MANUFACTURER
        val model = Build.MODEL
        val version = "Android ${Build.VERSION.BASE_OS}"
        // This fixed text fills the mrpAppVersion field here, whereas processPayment takes that
        // value from its caller.
        val requestComment = "Dev Build"

        val digitalPaymentDetailQuery = DigitalPaymentDetailQuery(
            reference = reference,
            mrpAppVersion = requestComment,
            phoneManufacturer = systemName,
            phoneModel = model,
            phoneOS = version
        )

        return client.query(digitalPaymentDetailQuery)
            .toSingle()
            .map {

                // The caller's reference is handed to the adapter together with the returned
                // detail.
                it.digitalPaymentTransactionDetail?.asDomainEntity(reference)
            }

    }

    override fun processPayment(
        posReference: String,
        amount: Double,
        clientReferenceCode: String,
        subscriptionId: String,
        mrpAppVersion: String,
        paymentType: DigitalPayment): Single<ProcessScanToPayPaymentResponse> {
        // These are the same device fields as in getPaymentDetails, but here the app version is
        // supplied by the caller.
        val systemName = Build.MANUFACTURER
        val model = Build.MODEL
        val version = "Android ${Build.VERSION.BASE_OS}"

        // Merchant id, currency and client application are fixed here; the subscription id is the
        // caller's.
        val digitalPaymentProcessPaymentMutation = ProcessDigitalPaymentMutation(
            posReference = posReference,
            mid = "mrp_s2p_za",
            amount = amount,
            currencyCode = "ZAR",
            merchantReferenceCode = "null",
            clientReferenceCode = clientReferenceCode,
            clientApplication = "Scan2Pay",
            clientApplicationVersion = "1.0",
            subscriptionId = subscriptionId,
            mrpAppVersion = mrpAppVersion,
            phoneManufacturer = systemName,
            phoneModel = model,
            phoneOS = version,
            paymentType = DigitalPaymentType.safeValueOf(paymentType.paymentName)
        )

        // A response without a processPayment payload fails the Single with
        // UnexpectedNullException instead of emitting an empty result.
        return client.mutate(digitalPaymentProcessPaymentMutation)
            .toSingle()
            .map { data ->
                data.digitalPaymentProcessPayment?.asDomainEntity()
                    ?: throw PlatformException.UnexpectedNullException
            }

    }

    override fun getInStoreReceipts(
        startDate: String?,
        endDate: String?,
        divisionIds: List<String>?,
        storeLocationIds: List<String>?,
        sortField: EmailDocketSortField?,
        sortDirection: SLSortDirection?
    ): Single<Pair<ReceiptFiltersAvailable, List<InStoreOrder>>> {

        // Every date, id-list and sort argument is nullable and wrapped with Input.optional, so
        // callers can leave out any filter.
        return client.query(
            GetInStoreReceiptsQuery(
                Input.optional(startDate),
                Input.optional(endDate),
                Input.optional(divisionIds),
                Input.optional(storeLocationIds),
                Input.optional(sortField),
                Input.optional(sortDirection)
            )
        )
            .toSingle()
            .map { response ->
                val getCustomerEmailDocketsFiltered = response.getCustomerEmailDocketsFiltered
                // Missing filter lists become empty lists, and missing labels and counts become ""
                // and 0. Ids go through toString, so a null storeLocationId becomes the text
                // "null". Null receipt entries are dropped, but a missing receipt list fails the
                // Single with UnexpectedNullException.
                Pair(
                    ReceiptFiltersAvailable(
                        dateFilters = getCustomerEmailDocketsFiltered?.dates?.map { ReceiptFilter(it?.value ?: "", it?.label ?: "", it?.count ?: 0) } ?: emptyList(),
                        storeFilters = getCustomerEmailDocketsFiltered?.storeLocationCount?.map { ReceiptFilter(it?.storeLocationId.toString(), it?.storeLocation ?: "", it?.count ?: 0) } ?: emptyList(),
                        divisionFilters = getCustomerEmailDocketsFiltered?.divisionCount?.map { ReceiptFilter(it?.divisionId.toString(), it?.divisionName ?: "", it?.count ?: 0) } ?: emptyList()
                    ),
                    getCustomerEmailDocketsFiltered?.emailDocketDetailViewModelFiltered?.filterNotNull()?.asDomainEntity() ?: throw PlatformException.UnexpectedNullException
                )

            }

    }

    override fun sendPosQrCode(
        identifyRequest: IdentifyRequest
    ): Single<Boolean> {
        // Surname, mobile, email and account number are optional inputs. The magentoId, name,
        // division, store, till and session values are always sent.
        return client.mutate(
            SendPOSQRCodeMutation(
                magentoId = identifyRequest.magentoId,
                customerName = identifyRequest.customerName,
                customerSurname = Input.optional(identifyRequest.customerSurname),
                customerMobile = Input.optional(identifyRequest.customerMobile),
                customerEmailAddress = Input.optional(identifyRequest.customerEmailAddress),
                accountNumber = Input.optional(identifyRequest.accountNumber),
                divisionId = identifyRequest.divisionId,
                storeCode = identifyRequest.storeCode,
                tillId = identifyRequest.tillId,
                sessionId = identifyRequest.sessionId
        )
        ).toSingle()
            .map {
                // The result is true whenever the mutation returns any non-null payload, and the
                // payload's content is not examined.
                it.digitalPaymentSendQRCode != null
            }
    }

}
