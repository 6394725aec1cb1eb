/*
 * Turns a Boolean flag into a Single payment lookup for one fixed reference.
 */
package app.mad.libs.mageclient.screens.scantopay.scanner

import app.mad.libs.domain.entities.payinstore.PayInStorePayment

import io.reactivex.Single

class PaymentForReference(
    private val viewModel: ScanToPayViewModel,
    private val reference: String
) : (Boolean) -> Single<PayInStorePayment> {
    /**
     * True fetches the payment through the view model's use case; false emits a no-service payment
     * and makes no request.
     */
    override fun invoke(requestSignature: Boolean): Single<PayInStorePayment> =
        if (requestSignature) viewModel.payInStoreUseCase.getPayment(reference)
        else Single.just(PayInStorePayment.noService())
}
