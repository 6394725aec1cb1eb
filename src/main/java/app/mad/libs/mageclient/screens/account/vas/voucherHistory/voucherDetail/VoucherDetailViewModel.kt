/*
 * Turns each string from viewStarted into a voucher detail for this screen by passing it to
 * fetchVoucherDetail on the money use case. Failed fetches are recorded in an error tracker, and
 * that tracker feeds the errors output. Connectivity state is passed straight through as
 * connected. Both injected fields must be set before transform is called.
 */
package app.mad.libs.mageclient.screens.account.vas.voucherHistory.voucherDetail

import app.mad.libs.domain.entities.mrpmoney.vas.VoucherHistory
import app.mad.libs.domain.usecases.ConnectivityUseCase
import app.mad.libs.domain.usecases.MrpMoneyUseCase
import app.mad.libs.mageclient.framework.mvvm.DisposeBag
import app.mad.libs.mageclient.framework.mvvm.ViewModel
import app.mad.libs.mageclient.framework.rx.ActivityIndicator
import app.mad.libs.mageclient.framework.rx.ErrorTracker
import app.mad.libs.mageclient.framework.rx.trackError
import app.mad.libs.mageclient.framework.rx.flatMapSafe
import app.mad.libs.mageclient.framework.rx.mapIfNotNull

import io.reactivex.Observable

import javax.inject.Inject

class VoucherDetailViewModel @Inject constructor() :
    ViewModel<VoucherDetailViewModel.Input, VoucherDetailViewModel.Output> {

  @Inject
  protected lateinit var connectivity: ConnectivityUseCase
  @Inject
  lateinit var mrpMoneyUseCase: MrpMoneyUseCase

  data class Input(
      val viewStarted: Observable<String>
  )

  data class Output(
      val isBusy: Observable<Boolean>,
      val errors: Observable<String>,
      val connected: Observable<Boolean>,
      val voucherHistory: Observable<VoucherHistory>)

  override fun transform(input: Input, disposeBag: DisposeBag): Output {
    /**
     * A new tracker and indicator are made on every transform call, so each binding gets its own
     * errors and busy streams.
     */
    val tracker = ErrorTracker()
    val indicator = ActivityIndicator(false)

    val connected = connectivity.isConnected()

    /**
     * Every emission of viewStarted starts a new fetch. trackError sits before toObservable so
     * that a failure reaches tracker.
     */
    val voucherHistory = input.viewStarted.flatMapSafe {
      mrpMoneyUseCase.fetchVoucherDetail(it).trackError(tracker).toObservable().mapIfNotNull { it }
    }

    return Output(
        isBusy = indicator.observe(),
        errors = tracker.observe().mapIfNotNull { it.message },
        connected = connected,
        voucherHistory = voucherHistory
    )

  }
}
