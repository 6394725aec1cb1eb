/*
 * Turns user events on the orders screen into paged order requests and screen navigation. Each
 * sort or filter selection fetches page 1 and also becomes the criteria that later first-page and
 * next-page events reuse. All three result streams merge into one orders output. Separate activity
 * indicators feed a busy flag and a loading flag, and only sort and filter fetch failures become
 * error messages.
 */
package app.mad.libs.mageclient.screens.account.myorders

import app.mad.libs.domain.entities.customer.CustomerOrders
import app.mad.libs.domain.entities.customer.Order
import app.mad.libs.domain.entities.customer.OrderFilterRequest
import app.mad.libs.domain.entities.customer.OrderSortRequest
import app.mad.libs.domain.usecases.ConnectivityUseCase
import app.mad.libs.domain.usecases.CustomersUseCase
import app.mad.libs.mageclient.framework.mvvm.DisposeBag
import app.mad.libs.mageclient.framework.mvvm.ViewModel
import app.mad.libs.mageclient.framework.mvvm.disposedBy
import app.mad.libs.mageclient.framework.rx.ActivityIndicator
import app.mad.libs.mageclient.framework.rx.ErrorTracker
import app.mad.libs.mageclient.framework.rx.drive
import app.mad.libs.mageclient.framework.rx.flatMapSafe
import app.mad.libs.mageclient.framework.rx.mapIfNotNull
import app.mad.libs.mageclient.framework.rx.trackActivity
import app.mad.libs.mageclient.framework.rx.trackError
import io.reactivex.Observable
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.withLatestFrom
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class MyOrdersViewModel @Inject constructor() :
  ViewModel<MyOrdersViewModel.Input, MyOrdersViewModel.Output> {

  /**
   * These lateinit fields are injected after construction and must be set before transform runs.
   */
  @Inject protected lateinit var connectivity: ConnectivityUseCase
  @Inject protected lateinit var customersUseCase: CustomersUseCase
  @Inject protected lateinit var router: MyOrdersRouter

  data class Input(
    val firstPage: Observable<Unit>,
    val nextPage: Observable<Int>,
    val orderSelected: Observable<Order>,
    val shopNowClicked: Observable<Unit>,
    val sortFilterSelected: Observable<Pair<List<OrderFilterRequest>, OrderSortRequest>>,
  )

  data class Output(
    val isBusy: Observable<Boolean>,
    val errors: Observable<String>,
    val orders: Observable<CustomerOrders>,
    val connected: Observable<Boolean>,
    val loadingProducts: Observable<Boolean>,
  )

  override fun transform(input: Input, disposeBag: DisposeBag): Output {
    val tracker = ErrorTracker()
    val activity = ActivityIndicator()
    val firstLoad = ActivityIndicator()
    val nextPage = ActivityIndicator()
    val sortFilter = ActivityIndicator()
    val connected = connectivity.isConnected()
    /**
     * share lets the several subscribers to each event stream use one upstream subscription.
     */
    val nextPageEvent = input.nextPage.share()
    val firstPageEvent = input.firstPage.share()
    /**
     * This stream is subscribed three times, once to fetch and twice as the latest criteria for
     * page loads.
     */
    val updateData = input.sortFilterSelected.share()

    val sortFilterResult = updateData.flatMapSafe {
      customersUseCase.getCustomerOrders(1, PAGE_SIZE, it.first, it.second)
        .map { it }
        .trackActivity(activity)
        .trackActivity(sortFilter)
        .trackError(tracker)
        .subscribeOn(Schedulers.io())
        .toObservable()
    }

    /**
     * withLatestFrom drops first-page events until sortFilterSelected has emitted at least once.
     */
    val dataFirstPage = firstPageEvent.withLatestFrom(updateData).flatMapSafe {
      customersUseCase.getCustomerOrders(1, PAGE_SIZE, it.second.first, it.second.second)
        .map { it }
        .trackActivity(activity)
        .trackActivity(firstLoad)
        .subscribeOn(Schedulers.io())
        .toObservable()
    }

    val dataNextPages = nextPageEvent.withLatestFrom(updateData).flatMapSafe {
      // The page number comes straight from the event, so page 3 requests results 41 to 60 when 20
      // are shown per page.
      customersUseCase.getCustomerOrders(it.first, PAGE_SIZE, it.second.first, it.second.second)
        .map { it }
        .subscribeOn(Schedulers.io())
        .trackActivity(nextPage)
        .toObservable()
    }

    input.shopNowClicked.drive {
      router.goBack()
    }.disposedBy(disposeBag)

    input.orderSelected.drive {
      router.goTo(MyOrdersRoute.OrderDetailsRoute(it))
    }.disposedBy(disposeBag)

    /**
     * Next-page loads are not tracked by activity, so they never set isBusy.
     */
    val isBusy = activity.observe().skip(1).map { it }
    /**
     * startWith(false) lets combineLatest emit before every indicator has emitted, so a next-page
     * load alone yields true.
     */
    val loadingProducts =
      Observables.combineLatest(
        firstLoad.observe().startWith(false),
        sortFilter.observe().startWith(false),
        nextPage.observe().startWith(false)
      )
        .map { it.first || it.second || it.third }
    /**
     * Only sortFilterResult reports to tracker, so failed page loads produce no message here.
     */
    val errors = tracker.observe().mapIfNotNull { it.message }
    /**
     * Results from all three sources are emitted in the order they arrive.
     */
    val data = dataFirstPage.mergeWith(dataNextPages).mergeWith(sortFilterResult)

    return Output(isBusy, errors, data, connected, loadingProducts)
  }

  companion object {

    private const val PAGE_SIZE = 20

  }
}
