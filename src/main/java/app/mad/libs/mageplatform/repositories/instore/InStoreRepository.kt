/*
 * Declares in-store operations: looking up a pay-in-store payment by reference, sending an
 * identify request to the point of sale, processing a scan-to-pay payment, fetching in-store
 * receipts, and checking service status. Each result arrives as a Single.
 */
package app.mad.libs.mageplatform.repositories.instore

import app.mad.libs.domain.entities.customer.InStoreOrder
import app.mad.libs.domain.entities.customer.ReceiptFiltersAvailable
import app.mad.libs.domain.entities.payinstore.DigitalPayment
import app.mad.libs.domain.entities.payinstore.PayInStorePayment
import app.mad.libs.domain.entities.payinstore.ProcessScanToPayPaymentResponse
import app.mad.libs.domain.entities.scan.IdentifyRequest
import app.mad.libs.mageplatform.api.type.EmailDocketSortField
import app.mad.libs.mageplatform.api.type.SLSortDirection

import io.reactivex.Single

interface InStoreRepository {

    fun getPaymentDetails(reference: String): Single<PayInStorePayment>

    fun sendPosQrCode(identifyRequest: IdentifyRequest): Single<Boolean>

    fun processPayment(
        posReference: String,
        amount: Double,
        clientReferenceCode: String,
        subscriptionId: String,
        mrpAppVersion: String,
        paymentType: DigitalPayment
    ): Single<ProcessScanToPayPaymentResponse>

    /**
     * Every filter and sort argument defaults to null, so callers pass only the ones they need.
     * The result pairs the filter options available with the receipts themselves.
     */
    fun getInStoreReceipts(
        startDate: String? = null,
        endDate: String? = null,
        divisionIds: List<String>? = null,
        storeLocationIds: List<String>? = null,
        sortField: EmailDocketSortField? = null,
        sortDirection: SLSortDirection? = null
    ): Single<Pair<ReceiptFiltersAvailable, List<InStoreOrder>>>

    fun checkServiceStatus(): Single<Boolean>
}
