/*
 * Builds the order tracking screen's output streams. The connection state comes straight from
 * ConnectivityUseCase. The busy and error streams come from an ActivityIndicator and an
 * ErrorTracker created on each transform call, so outputs from separate calls never share tracker
 * state.
 */
package app.mad.libs.mageclient.screens.account.myorders.ordertracking

import app.mad.libs.domain.usecases.ConnectivityUseCase
import app.mad.libs.mageclient.framework.mvvm.DisposeBag
import app.mad.libs.mageclient.framework.mvvm.ViewModel
import app.mad.libs.mageclient.framework.rx.ActivityIndicator
import app.mad.libs.mageclient.framework.rx.ErrorTracker
import io.reactivex.Observable
import javax.inject.Inject

class OrderTrackingViewModel @Inject constructor() : ViewModel<OrderTrackingViewModel.Input, OrderTrackingViewModel.Output> {

    @Inject protected lateinit var router: OrderTrackingRouter
    @Inject protected lateinit var connectivity: ConnectivityUseCase

    data class Input(
            val viewStarted: Observable<Unit>
    )

    data class Output(
            val isBusy: Observable<Boolean>,
            val errors: Observable<String>,
            val connected: Observable<Boolean>
    )

    override fun transform(input: Input, disposeBag: DisposeBag): Output {

        val errorTracker = ErrorTracker()
        /**
         * The indicator starts in the not-busy state.
         */
        val activityIndicator = ActivityIndicator(false)

        val connected = connectivity.isConnected()
        val isBusy = activityIndicator.observe()
        /**
         * Errors without a message fall back to toString(), so every emitted value is a non-null
         * string.
         */
        val errors: Observable<String> = errorTracker.observe().map { it.message ?: it.toString() }

        return Output(
                isBusy = isBusy,
                errors = errors,
                connected = connected
        )
    }
}
