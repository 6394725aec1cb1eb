/*
 * Turns screen events into streams for the B2B order lists screen. Each view start fetches the
 * order lists and exposes busy state, error text and connectivity. A selected list's string is
 * sent to its detail route. transform wires this up once per call: the selection subscription is
 * bound to the given dispose bag, while the fetch only runs when orderListDetails is subscribed.
 */
package app.mad.libs.mageclient.screens.account.b2bdashboard.b2bmyorderlists

import app.mad.libs.domain.entities.b2b.OrderList
import app.mad.libs.domain.usecases.B2BUseCase
import app.mad.libs.domain.usecases.ConnectivityUseCase
import app.mad.libs.mageclient.framework.mvvm.DisposeBag
import app.mad.libs.mageclient.framework.mvvm.ViewModel
import app.mad.libs.mageclient.framework.mvvm.disposedBy
import app.mad.libs.mageclient.framework.rx.ActivityIndicator
import app.mad.libs.mageclient.framework.rx.ErrorTracker
import app.mad.libs.mageclient.framework.rx.drive
import app.mad.libs.mageclient.framework.rx.flatMapSafe
import app.mad.libs.mageclient.framework.rx.trackActivity
import app.mad.libs.mageclient.framework.rx.trackError

import io.reactivex.Observable

import javax.inject.Inject

class B2bMyOrderListsViewModel @Inject constructor(): ViewModel<B2bMyOrderListsViewModel.Input, B2bMyOrderListsViewModel.Output> {

    data class Input(val viewStarted: Observable<Unit>, val orderListSelected: Observable<String>)

    data class Output(val isBusy: Observable<Boolean>,
                      val errors: Observable<String>,
                      val orderListDetails: Observable<List<OrderList>>,
                      val connected: Observable<Boolean>)

    @Inject
    protected lateinit var b2BUseCase: B2BUseCase
    @Inject
    protected lateinit var connectivity: ConnectivityUseCase
    @Inject
    protected lateinit var router: B2bMyOrderListsRouter

    override fun transform(input: Input, disposeBag: DisposeBag): Output {

        val errorTracker = ErrorTracker()
        val activityIndicator = ActivityIndicator(false)
        val connected = connectivity.isConnected()

        // Each emitted string opens that list's route; the subscription lasts until disposeBag is
        // disposed.
        input.orderListSelected.drive {
            router.goTo(B2bMyOrderListsRoute.SelectedListRoute(it))
        }.disposedBy(disposeBag)

        // Every viewStarted emission starts a new fetch. errorTracker records a failure before
        // onErrorReturn swaps it for an empty list, so the screen shows no lists while the message
        // still reaches errors.
        val productDetails = input.viewStarted.flatMapSafe {
            b2BUseCase.getOrderLists()
                .trackActivity(activityIndicator)
                .trackError(errorTracker)
                .toObservable()
                .onErrorReturn { emptyList() }
        }

        // An error with a null message falls back to its toString().
        return Output(isBusy = activityIndicator.observe(), errors = errorTracker.observe().map { it.message ?: it.toString() },
                orderListDetails = productDetails, connected = connected)
    }
}
