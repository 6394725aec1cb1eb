/*
 * Builds the outputs of a voucher history screen from view events. When the view starts, it
 * fetches the voucher history on the io scheduler and passes failures to an error tracker, whose
 * messages become the errors stream. A click on an electricity voucher opens a detail route keyed
 * by its order number. Connectivity state passes straight through to the output.
 */
package app.mad.libs.mageclient.screens.account.vas.voucherHistory

import app.mad.libs.domain.entities.mrpmoney.ValueAddedServicesInfo
import app.mad.libs.domain.entities.mrpmoney.vas.VoucherHistory
import app.mad.libs.domain.usecases.ConnectivityUseCase
import app.mad.libs.domain.usecases.MrpMoneyUseCase
import app.mad.libs.mageclient.framework.mvvm.DisposeBag
import app.mad.libs.mageclient.framework.mvvm.ViewModel
import app.mad.libs.mageclient.framework.mvvm.disposedBy
import app.mad.libs.mageclient.framework.rx.ActivityIndicator
import app.mad.libs.mageclient.framework.rx.ErrorTracker
import app.mad.libs.mageclient.framework.rx.drive
import app.mad.libs.mageclient.framework.rx.flatMapSafe
import app.mad.libs.mageclient.framework.rx.mapIfNotNull
import app.mad.libs.mageclient.framework.rx.trackError
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class VoucherHistoryViewModel
@Inject
constructor() : ViewModel<VoucherHistoryViewModel.Input, VoucherHistoryViewModel.Output> {

    @Inject
    protected lateinit var connectivity: ConnectivityUseCase

    @Inject
    lateinit var mrpMoneyUseCase: MrpMoneyUseCase
    @Inject
    lateinit var router: VoucherHistoryRouter

    data class Input(val viewStarted: Observable<Unit>, val voucherClicked: Observable<VoucherHistory>)
    data class Output(val isBusy: Observable<Boolean>, val errors: Observable<String>, val connected: Observable<Boolean>, val vouchers: Observable<List<VoucherHistory>>)

    // The tracker and indicator are created fresh on each call, so every transform gets its own
    // error and busy streams; only the click subscription is bound to disposeBag.
    override fun transform(input: Input, disposeBag: DisposeBag): Output {
        val errorTracker = ErrorTracker()
        val activityIndicator = ActivityIndicator(false)

        val connected = connectivity.isConnected()

        /**
         * Each viewStarted emission starts a new fetch, so restarting the view requests the
         * history again.
         */
        val vouchers = input.viewStarted
                .flatMapSafe {
                    mrpMoneyUseCase.fetchVoucherHistory()
                            .trackError(errorTracker)
                            .subscribeOn(Schedulers.io())
                            .toObservable()
                }

        input.voucherClicked
                .drive {
                    // Vouchers of any other type are ignored on click.
                    if (it.voucherType == ValueAddedServicesInfo.VoucherType.ELECTRICITY) {
                        router.goTo(VoucherHistoryRoute.VoucherDetailRoute(it.orderNumber))
                    }
                }.disposedBy(disposeBag)

        val isBusy = activityIndicator.observe()
        /**
         * Errors reach the view as their message text only.
         */
        val errors = errorTracker.observe().mapIfNotNull { it.message }

        return Output(isBusy, errors, connected, vouchers)
    }
}
