/*
 * Drives a pay-account screen: it loads dashboard info when the view is ready and turns pay clicks
 * into a cart payment followed by navigation. Both flows share one activity indicator and one
 * error tracker, so busy and error output cover the load and the payment alike. The injected
 * fields must be set before transform runs, since lateinit fields throw if read earlier.
 */
package app.mad.libs.mageclient.screens.account.mrpmoneylanding.mrpmoneydashboard.mrpmoneypayaccount

import app.mad.libs.domain.entities.mrpmoney.MrpMoneyDashboardInfo
import app.mad.libs.domain.usecases.CartsUseCase
import app.mad.libs.domain.usecases.ConnectivityUseCase
import app.mad.libs.domain.usecases.MrpMoneyUseCase
import app.mad.libs.mageclient.extensions.usecase.takeWhenConnected
import app.mad.libs.mageclient.framework.mvvm.DisposeBag
import app.mad.libs.mageclient.framework.mvvm.disposedBy
import app.mad.libs.mageclient.framework.mvvm.ViewModel
import app.mad.libs.mageclient.framework.rx.ActivityIndicator
import app.mad.libs.mageclient.framework.rx.ErrorTracker
import app.mad.libs.mageclient.framework.rx.drive
import app.mad.libs.mageclient.framework.rx.flatMapSafe
import app.mad.libs.mageclient.framework.rx.switchMapSafe
import app.mad.libs.mageclient.framework.rx.takeLatestFrom
import app.mad.libs.mageclient.framework.rx.trackActivity
import app.mad.libs.mageclient.framework.rx.trackError
import app.mad.libs.mageclient.screens.bag.state.VasPaymentState

import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

class MrpMoneyPayAccountViewModel @Inject constructor() : ViewModel<MrpMoneyPayAccountViewModel.Input, MrpMoneyPayAccountViewModel.Output> {

    @Inject
    protected lateinit var mrpMoneyUseCase: MrpMoneyUseCase

    @Inject
    lateinit var cartsUseCase: CartsUseCase

    @Inject
    protected lateinit var connectivity: ConnectivityUseCase

    @Inject
    lateinit var router: MrpMoneyPayAccountRouter


    /**
     * Streams from the view; payAmount holds the amount text, which is read only when the pay
     * button is clicked.
     */
    data class Input(
            val viewReady: Observable<Unit>,
            val payAmount: Observable<String>,
            val payButtonClicks: Observable<Unit>
    )

    data class Output(
            val isBusy: Observable<Boolean>,
            val currency: Observable<String>,
            val connected: Observable<Boolean>,
            val mrpMoneyDashboardInfo: Observable<MrpMoneyDashboardInfo>,
            val errors: Observable<String?>
    )

    override fun transform(input: Input, disposeBag: DisposeBag): Output {
        /**
         * Starts idle; isBusy is true while either the payment or the dashboard load is in flight.
         */
        val activityIndicator = ActivityIndicator(false)
        val errorTracker = ErrorTracker()

        val isConnected = connectivity.isConnected()

        /**
         * A click passes only while connected, then takes the latest amount; a new click cancels a
         * payment still in progress.
         */
        input.payButtonClicks
                .takeWhenConnected(isConnected)
                .takeLatestFrom(input.payAmount)
                .switchMapSafe {
                    // The amount text must parse as a Double, so "150.50" becomes 150.5.
                    cartsUseCase.addMrpMoneyPaymentToCart(it.toDouble()).toObservable()
                            .trackError(errorTracker)
                            .trackActivity(activityIndicator)
                }
                .drive {
                    // Sets the flag before routing, so it is already in place when the pay-account
                    // route opens.
                    VasPaymentState.setPayMyAccountFlow(true)
                    router.goTo(MrpMoneyPayAccountRoute.PayAccountRoute)
                }
                .disposedBy(disposeBag)


        /**
         * Each tracked error is shown as its message, or as its string form when the message is
         * null.
         */
        return Output(
                isBusy = activityIndicator.observe(),
                currency = input.viewReady.flatMapSafe { Observable.just("R") },
                connected = isConnected,
                mrpMoneyDashboardInfo = input.viewReady.flatMapSafe {
                    // Runs on the io scheduler once for each viewReady emission.
                    mrpMoneyUseCase.getMrpMoneyDashboardInfo().toObservable()
                            .trackActivity(activityIndicator)
                            .trackError(errorTracker)
                            .subscribeOn(Schedulers.io())
                },
                errors = errorTracker.observe().map { it.message ?: it.toString() }
        )
    }
}
