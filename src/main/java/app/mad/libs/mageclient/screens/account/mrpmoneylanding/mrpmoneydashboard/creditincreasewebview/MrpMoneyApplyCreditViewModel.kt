/*
 * Builds the outputs for the credit-apply screen and sends the user to the details route when next
 * is pressed. The view feeds in its input streams. Busy and error outputs come from a local
 * activity indicator and error tracker. The connectivity stream is passed through unchanged.
 */
package app.mad.libs.mageclient.screens.account.mrpmoneylanding.mrpmoneydashboard.creditincreasewebview

import app.mad.libs.domain.usecases.ConnectivityUseCase
import app.mad.libs.mageclient.framework.mvvm.DisposeBag
import app.mad.libs.mageclient.framework.mvvm.ViewModel
import app.mad.libs.mageclient.framework.mvvm.disposedBy
import app.mad.libs.mageclient.framework.rx.ActivityIndicator
import app.mad.libs.mageclient.framework.rx.ErrorTracker
import app.mad.libs.mageclient.framework.rx.drive

import io.reactivex.Observable

import javax.inject.Inject

class MrpMoneyApplyCreditViewModel @Inject constructor() : ViewModel<MrpMoneyApplyCreditViewModel.Input, MrpMoneyApplyCreditViewModel.Output> {

    data class Input(
        val viewStarted: Observable<Unit>,
        val nextPressed: Observable<Unit>
    )

    data class Output(
        val isBusy: Observable<Boolean>,
        val errors: Observable<String>,
        val connected: Observable<Boolean>
    )

    @Inject
    protected
    /**
     * Both injected fields must be set before transform runs, because reading a lateinit property
     * that is still unset throws.
     */
    lateinit var router: MrpMoneyApplyCreditRouter

    @Inject
    protected
    lateinit var connectivity: ConnectivityUseCase

    override fun transform(input: Input, disposeBag: DisposeBag): Output {

        val errorTracker = ErrorTracker()
        val activityIndicator = ActivityIndicator(false)

        val connected = connectivity.isConnected()

        // The subscription is added to the dispose bag, so each next press navigates until that
        // bag is disposed.
        input.nextPressed.drive {
            router.goTo(MrpMoneyApplyCreditRoute.DetailsRoute)
        }.disposedBy(disposeBag)

        // Errors are mapped to their message, or to the throwable's toString when the message is
        // null.
        return Output(
            isBusy = activityIndicator.observe(),
            errors = errorTracker.observe().map { it.message ?: it.toString() },
            connected = connected
        )
    }
}
