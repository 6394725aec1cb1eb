/*
 * Handles the last step of the in-store scan-to-pay OTP flow. When the view signals ready, it
 * reads the OTP details held in ScanToPayOTPState and submits the payment through
 * PayInStoreUseCase. The response stream is returned together with a connectivity stream. Done and
 * retry taps go to the transaction router while the dispose bag is live.
 */
package app.mad.libs.mageclient.screens.scantopay.otp

import app.mad.libs.domain.entities.payinstore.ProcessScanToPayPaymentResponse
import app.mad.libs.domain.usecases.ConnectivityUseCase
import app.mad.libs.domain.usecases.PayInStoreUseCase
import app.mad.libs.mageclient.framework.mvvm.DisposeBag
import app.mad.libs.mageclient.framework.mvvm.ViewModel
import app.mad.libs.mageclient.framework.mvvm.disposedBy
import app.mad.libs.mageclient.framework.rx.drive
import app.mad.libs.mageclient.framework.rx.flatMapSafe
import app.mad.libs.mageclient.screens.bag.state.ScanToPayOTPState
import app.mad.libs.mageclient.screens.scantopay.transaction.ScanToPayTransactionRoute
import app.mad.libs.mageclient.screens.scantopay.transaction.ScanToPayTransactionRouter
import io.reactivex.Observable
import javax.inject.Inject

class ScanToPayOTPCompletionViewModel @Inject constructor() : ViewModel<ScanToPayOTPCompletionViewModel.Input, ScanToPayOTPCompletionViewModel.Output> {

    /**
     * These fields are injected after the empty constructor runs, so transform must not be called
     * before injection or the lateinit properties will throw.
     */
    @Inject
    lateinit var payInStoreUseCase: PayInStoreUseCase

    @Inject
    protected lateinit var connectivity: ConnectivityUseCase

    @Inject
    protected lateinit var router: ScanToPayTransactionRouter

    override fun transform(input: Input, disposeBag: DisposeBag): Output {

        // This is read once per transform call and passed straight to the output for the view to
        // consume.
        val connected = connectivity.isConnected()

        val processPayment = input.viewReady.flatMapSafe {
            // The !! assumes an earlier step stored the OTP state before viewReady emits; if it is
            // still null, the emission throws instead of sending a request.
            val otp = ScanToPayOTPState.scanToPayOTP!!

            payInStoreUseCase.processPayment(
                    otp.reference,
                    otp.amount,
                    "6.0.1.3099 (3099)",
                    otp.paymentMethod,
                    otp.savedPaymentToken
            ).toObservable()
        }

        // Navigation subscriptions end when disposeBag is disposed; only the payment and
        // connectivity streams are handed back to the view.
        input.doneClicked
                .drive { router.goTo(ScanToPayTransactionRoute.Done) }
                .disposedBy(disposeBag)

        input.retryClicked
                .drive { router.goTo(ScanToPayTransactionRoute.Retry) }
                .disposedBy(disposeBag)

        return Output(
                connected = connected,
                processPayment = processPayment
        )

    }

    data class Input(
            val viewReady: Observable<Unit>,
            val doneClicked: Observable<Unit>,
            val retryClicked: Observable<Unit>
    )

    data class Output(
            val connected: Observable<Boolean>,
            val processPayment: Observable<ProcessScanToPayPaymentResponse>
    )

}
