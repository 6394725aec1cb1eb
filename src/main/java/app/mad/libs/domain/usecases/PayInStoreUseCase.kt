/*
 * Declares in-store payment calls as Singles. They check the payment service status, send an
 * IdentifyRequest, look up a payment and its status by reference string, list payment methods and
 * saved tokens, and process a payment.
 */
package app.mad.libs.domain.usecases

import app.mad.libs.domain.entities.checkout.payment.PaymentMethod
import app.mad.libs.domain.entities.checkout.payment.SavedPaymentToken
import app.mad.libs.domain.entities.checkout.payment.SavedPaymentTokens
import app.mad.libs.domain.entities.payinstore.PayInStorePayment
import app.mad.libs.domain.entities.payinstore.PaymentStatus
import app.mad.libs.domain.entities.payinstore.ProcessScanToPayPaymentResponse
import app.mad.libs.domain.entities.scan.IdentifyRequest
import io.reactivex.Single

interface PayInStoreUseCase
{
    fun checkPaymentServiceStatus(): Single<Boolean>
    fun sendPosQrCode(identifyRequest: IdentifyRequest): Single<Boolean>
    fun getPayment(reference: String): Single<PayInStorePayment>
    fun getPaymentStatus(reference: String): Single<PaymentStatus>
    fun getPaymentMethods(): Single<List<PaymentMethod>>
    fun savedPaymentTokens(): Single<SavedPaymentTokens>

    // amount is a Double, and token is nullable with no default, so callers must pass null
    // explicitly when no saved token is used.
    fun processPayment(
        reference: String,
        amount: Double,
        mrpAppVersion: String,
        paymentMethod: PaymentMethod,
        token: SavedPaymentToken?
    ): Single<ProcessScanToPayPaymentResponse>
}
