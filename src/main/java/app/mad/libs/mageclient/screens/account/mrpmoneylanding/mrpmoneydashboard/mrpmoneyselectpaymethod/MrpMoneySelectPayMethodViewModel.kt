/*
 * Turns the payment-method screen's input streams into its outputs. A next click sends the router
 * to the pay-account route, and the card and EFT option lists are each emitted as one built list.
 */
package app.mad.libs.mageclient.screens.account.mrpmoneylanding.mrpmoneydashboard.mrpmoneyselectpaymethod

import android.content.Context

import app.mad.libs.domain.usecases.ConnectivityUseCase
import app.mad.libs.mageclient.framework.mvvm.DisposeBag
import app.mad.libs.mageclient.framework.mvvm.disposedBy
import app.mad.libs.mageclient.framework.mvvm.ViewModel
import app.mad.libs.mageclient.framework.rx.ActivityIndicator
import app.mad.libs.mageclient.framework.rx.drive
import app.mad.libs.uicomponents.checkbox.PaymentMethod

import io.reactivex.Observable

import javax.inject.Inject

class MrpMoneySelectPayMethodViewModel @Inject constructor() :
        ViewModel<MrpMoneySelectPayMethodViewModel.Input, MrpMoneySelectPayMethodViewModel.Output> {
    /**
     * Set by field injection. Transform reads these fields, so it must run only after injection,
     * or the lateinit access throws.
     */
    @Inject
    protected lateinit var connectivity: ConnectivityUseCase

    @Inject
    protected lateinit var router: MrpMoneySelectPayMethodRouter

    /**
     * Subscriptions made here stay active until disposeBag is disposed.
     */
    override fun transform(input: Input, disposeBag: DisposeBag): Output = with(input) {
        val indicator = ActivityIndicator(false)
        val connected = connectivity.isConnected()

        nextClicked.drive {
            router.goTo(MrpMoneySelectPayMethodRoute.PayAccountRoute)
        }.disposedBy(disposeBag)

        paymentOptionSelected.drive { }.disposedBy(disposeBag)

        // Observable.just builds each list once, from input.context, when transform runs, and
        // emits that same list to each subscriber.
        Output(
                isBusy = indicator.observe(),
                cardMethods = Observable.just(PaymentMethod.demoPayMethodCardList(context)),
                eftMethods = Observable.just(PaymentMethod.demoPayMethodEft(context)),
                connected = connected
        )
    }

    /**
     * Context is used only to build the two option lists.
     */
    data class Input(
            val viewReady: Observable<Unit>,
            val context: Context,
            val nextClicked: Observable<Unit>,
            val paymentOptionSelected: Observable<PaymentMethod>
    )

    data class Output(
            val isBusy: Observable<Boolean>,
            val cardMethods: Observable<List<PaymentMethod>>,
            val eftMethods: Observable<List<PaymentMethod>>,
            val connected: Observable<Boolean>
    )
}
