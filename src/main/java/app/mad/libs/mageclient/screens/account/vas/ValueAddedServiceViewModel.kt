/*
 * Builds the reactive outputs for a value-added services screen. When the view starts, it loads
 * the customer, turns that customer into an MRP Money balance string, loads voucher products for a
 * drop-down, and sends voucher clicks to a route for each type. One ActivityIndicator and one
 * ErrorTracker are shared across these streams and feed isBusy and errors. The click subscription
 * is tied to the dispose bag passed into transform.
 */
package app.mad.libs.mageclient.screens.account.vas

import app.mad.libs.domain.entities.customer.Customer
import app.mad.libs.domain.entities.mrpmoney.MrpMoneySummaryInfo
import app.mad.libs.domain.entities.mrpmoney.ValueAddedServicesInfo
import app.mad.libs.domain.usecases.ConnectivityUseCase
import app.mad.libs.domain.usecases.CustomersUseCase
import app.mad.libs.domain.usecases.MrpMoneyUseCase
import app.mad.libs.mageclient.framework.mvvm.DisposeBag
import app.mad.libs.mageclient.framework.mvvm.ViewModel
import app.mad.libs.mageclient.framework.mvvm.disposedBy
import app.mad.libs.mageclient.framework.rx.ActivityIndicator
import app.mad.libs.mageclient.framework.rx.ErrorTracker
import app.mad.libs.mageclient.framework.rx.Nullable
import app.mad.libs.mageclient.framework.rx.drive
import app.mad.libs.mageclient.framework.rx.flatMapSafe
import app.mad.libs.mageclient.framework.rx.logError
import app.mad.libs.mageclient.framework.rx.trackActivity
import app.mad.libs.mageclient.framework.rx.trackError

import io.reactivex.Observable
import io.reactivex.rxkotlin.Observables
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

class ValueAddedServiceViewModel @Inject constructor() : ViewModel<ValueAddedServiceViewModel.Input, ValueAddedServiceViewModel.Output> {

    @Inject protected lateinit var router: ValueAddedServiceRouter
    @Inject lateinit var customersUseCase: CustomersUseCase
    @Inject protected lateinit var connectivity: ConnectivityUseCase
    @Inject lateinit var mrpMoneyUseCase: MrpMoneyUseCase

    data class Input(
            val viewStarted: Observable<Unit>,
            val vasProductClicked : Observable<ValueAddedServicesInfo.VoucherType>
    )

    data class Output(
            val customer: Observable<Customer>,
            val mrpMoneyAccountBalance: Observable<String>,
            val isBusy: Observable<Boolean>,
            val errors: Observable<String?>,
            val connected: Observable<Boolean>,
            val dropDownOptions: Observable<List<ValueAddedServicesInfo>>
    )

    override fun transform(input: Input, disposeBag: DisposeBag): Output {
        val errorTracker = ErrorTracker()
        val activityIndicator = ActivityIndicator()
        val connected = connectivity.isConnected()
        /**
         * share() lets every subscriber of this click stream use a single upstream subscription.
         */
        val vasProductClicked = input.vasProductClicked.share()

        /**
         * Each viewStarted emission fetches the customer on the io scheduler. A failure is logged
         * and reported to the error tracker, then ended by onErrorComplete, so the stream keeps
         * going. share() lets the balance stream and the customer output reuse one fetch.
         */
        val customer = input.viewStarted.flatMapSafe {
            customersUseCase.getCustomer()
                    .logError()
                    .trackError(errorTracker)
                    .doOnError {
                        // A failure whose message contains "customer isn't authorized", in any
                        // letter case, triggers logout. Errors from logout are dropped, and that
                        // subscription is held by the dispose bag.
                        if (it?.message?.toLowerCase()?.contains("customer isn't authorized") == true) customersUseCase.logout().onErrorComplete().subscribe().disposedBy(disposeBag)
                    }
                    .trackActivity(activityIndicator)
                    .toMaybe()
                    .onErrorComplete()
                    .subscribeOn(Schedulers.io()).toObservable()
        }.share()

        /**
         * combineLatest emits once both inputs have emitted, and again on each later view start or
         * customer, using the latest of each.
         */
        val mrpMoneyAccountBalance = Observables.combineLatest(input.viewStarted, customer)
                .flatMapSafe { (_, customer) ->
                    if (customer.mrpMoneyAccountNumber.isNullOrBlank() || customer.mrpMoneyLinked != true) {
                        // A customer with a blank account number, or who is not linked, gets "0"
                        // with no network call.
                        Observable.just("0")
                    } else {
                        // A failed summary becomes Nullable(null), and a missing creditAvailable
                        // gives the same result, so both show "Unavailable". A credit of 1234.5
                        // shows as "R1234.50", formatted in the default locale.
                        mrpMoneyUseCase
                                .getMrpMoneySummaryInfo()
                                .toMaybe()
                                .map { Nullable(it) }
                                .onErrorReturn { Nullable(null) }
                                .subscribeOn(Schedulers.io())
                                .toObservable()
                                .map { it ->
                                    return@map it.value?.accountSummary?.creditAvailable?.let { "R" + String.format("%.2f",it)} ?: "Unavailable"
                                }
                    }
                }
                .trackActivity(activityIndicator)

        /**
         * Clicks are only handled after the view has started.
         */
        input.viewStarted
            .flatMapSafe { vasProductClicked }
            .drive {
            // Each voucher type maps to its own route: NETCARE to medical, SHOWMAX to movies,
            // ELECTRICITY to electricity.
            when(it){
                ValueAddedServicesInfo.VoucherType.NETCARE -> router.goTo(ValueAddedServiceRoute.MedicalRoute)
                ValueAddedServicesInfo.VoucherType.SHOWMAX -> router.goTo(ValueAddedServiceRoute.MoviesRoute)
                ValueAddedServicesInfo.VoucherType.ELECTRICITY -> router.goTo(ValueAddedServiceRoute.ElectricityRoute)
                else -> TODO("We'll see")
            }
        }.disposedBy(disposeBag)

        /**
         * Voucher products are fetched again on each view start, and their errors go to the shared
         * tracker.
         */
        val dropDownOptions =  input.viewStarted.flatMapSafe {
            mrpMoneyUseCase
                    .fetchVasProducts()
                    .trackError(errorTracker)
                    .subscribeOn(Schedulers.io())
                    .toObservable()
        }

        return Output(
                customer = customer,
                mrpMoneyAccountBalance =  mrpMoneyAccountBalance,
                isBusy = activityIndicator.observe(),
                errors = errorTracker.observe().map { it.message ?: it.toString() },
                connected = connected,
                dropDownOptions = dropDownOptions
        )
    }
}
