/*
 * Implements the domain pay-in-store use case by forwarding to an in-store repository for service
 * status, payment lookups, payment processing and QR sending, and to the checkout use case for
 * saved tokens. Methods share no mutable state and can be called in any order; each returns an Rx
 * Single from a delegate, except the payment-method list, which is built locally.
 */
package app.mad.libs.mageplatform.usecases

import app.mad.libs.domain.entities.checkout.payment.PaymentMethod
import app.mad.libs.domain.entities.checkout.payment.SavedPaymentToken
import app.mad.libs.domain.entities.checkout.payment.SavedPaymentTokens
import app.mad.libs.domain.entities.checkout.payment.SupportedPaymentType
import app.mad.libs.domain.entities.payinstore.DigitalPayment
import app.mad.libs.domain.entities.payinstore.PayInStorePayment
import app.mad.libs.domain.entities.payinstore.PaymentStatus
import app.mad.libs.domain.entities.payinstore.ProcessScanToPayPaymentResponse
import app.mad.libs.domain.entities.scan.IdentifyRequest
import app.mad.libs.mageplatform.repositories.instore.InStoreRepository
import io.reactivex.Single
import javax.inject.Inject

class PayInStoreUseCase @Inject constructor(
    val checkoutUseCase: app.mad.libs.domain.usecases.CheckoutUseCase,
    val payInStoreRepository: InStoreRepository
) : app.mad.libs.domain.usecases.PayInStoreUseCase {

    override fun checkPaymentServiceStatus(): Single<Boolean> = payInStoreRepository.checkServiceStatus()

    override fun getPayment(reference: String): Single<PayInStorePayment> = payInStoreRepository.getPaymentDetails(reference)

    /**
     * Makes the same repository request as getPayment and keeps only the status field of the
     * result.
     */
    override fun getPaymentStatus(reference: String): Single<PaymentStatus> =
        payInStoreRepository.getPaymentDetails(reference).map { it.paymentStatus }

    /**
     * Emits a constant two-entry list at once, with no repository call.
     */
    override fun getPaymentMethods(): Single<List<PaymentMethod>> = Single.just(listOf(
        PaymentMethod("vaimo_cybs_shc", "Credit Card (CyberSource)"),
        PaymentMethod("account", "Account")
    ))

    override fun savedPaymentTokens(): Single<SavedPaymentTokens> = checkoutUseCase.savedPaymentTokens()

    /**
     * The reference fills both the first and third repository arguments, and a null token becomes
     * an empty payment id; MrpMoney maps to Account, Cybersource to CreditCard, and any other type
     * to Unsupported, which is still passed on.
     */
    override fun processPayment(
        reference: String,
        amount: Double,
        mrpAppVersion: String,
        paymentMethod: PaymentMethod,
        token: SavedPaymentToken?
    ): Single<ProcessScanToPayPaymentResponse> = payInStoreRepository.processPayment(
        reference,
        amount,
        reference,
        token?.paymentId ?: "",
        mrpAppVersion,
        when (paymentMethod.supportedPaymentType) {
            is SupportedPaymentType.MrpMoney -> DigitalPayment.Account
            is SupportedPaymentType.Cybersource -> DigitalPayment.CreditCard
            else -> DigitalPayment.Unsupported
        }
    )

    override fun sendPosQrCode(identifyRequest: IdentifyRequest): Single<Boolean> = payInStoreRepository.sendPosQrCode(identifyRequest)
}
