/*
 * Turns address-book screen events into streams of customer addresses, busy state and error text,
 * and into router navigation. Each viewStarted event fetches addresses on an io thread and
 * delivers them on the main thread. Failures and progress from that fetch feed an ErrorTracker and
 * an ActivityIndicator created for this transform call. Add-address taps read the most recently
 * fetched list to tell the router whether the book is empty. Navigation subscriptions last until
 * the given DisposeBag is disposed.
 */
package app.mad.libs.mageclient.screens.account.profile.addressbook

import app.mad.libs.domain.entities.customer.Address
import app.mad.libs.domain.usecases.ConnectivityUseCase
import app.mad.libs.domain.usecases.CustomersUseCase
import app.mad.libs.mageclient.framework.mvvm.DisposeBag
import app.mad.libs.mageclient.framework.mvvm.ViewModel
import app.mad.libs.mageclient.framework.mvvm.disposedBy
import app.mad.libs.mageclient.framework.rx.ActivityIndicator
import app.mad.libs.mageclient.framework.rx.ErrorTracker
import app.mad.libs.mageclient.framework.rx.drive
import app.mad.libs.mageclient.framework.rx.flatMapSafe
import app.mad.libs.mageclient.framework.rx.logError
import app.mad.libs.mageclient.framework.rx.trackActivity
import app.mad.libs.mageclient.framework.rx.trackError
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.BiFunction
import io.reactivex.rxkotlin.Observables
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class AddressBookViewModel @Inject constructor() : ViewModel<AddressBookViewModel.Input,
    AddressBookViewModel.Output> {

    @Inject protected lateinit var connectivityUseCase: ConnectivityUseCase
    @Inject protected lateinit var customerUseCase: CustomersUseCase
    @Inject internal lateinit var router: AddressBookRouter

    override fun transform(input: Input, disposeBag: DisposeBag) : Output {

        val errorTracker = ErrorTracker()
        val activityIndicator = ActivityIndicator(false)

        val connected = connectivityUseCase.isConnected()

        // Every viewStarted emission starts a new fetch. Errors are logged and tracked inside the
        // fetch, and any error that reaches the outer chain ends the stream through the empty
        // fallback instead of signalling onError.
        val addresses = input.viewStarted.flatMapSafe { customerUseCase.fetchCustomerAddresses()
                .logError()
                .trackError(errorTracker)
                .trackActivity(activityIndicator)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .toObservable()
            }
            .logError()
            .onErrorResumeNext(Observable.empty())

        input.editAddress.drive { router.goTo(AddressBookRoute.EditAddressRoute(it)) }.disposedBy(disposeBag)
        // withLatestFrom drops add taps made before the first address list arrives. With an empty
        // fetched list the route gets true; with two addresses it gets false.
        input.addAddress.withLatestFrom(addresses, BiFunction<Unit, List<Address>, List<Address>> { _, latest -> latest }).drive { addresses ->
            router.goTo(AddressBookRoute.AddAddressRoute(addresses.isEmpty()))
        }.disposedBy(disposeBag)

        // Acknowledging an error dialog leaves the screen instead of retrying.
        input.errorOkPressed.drive { router.goBack() }.disposedBy(disposeBag)

        return Output(
                addresses = addresses,
                isBusy = activityIndicator.observe(),
                errors = errorTracker.observe().map { error -> error.message },
                connected = connected)
    }

    data class Input(
        val viewStarted: Observable<Unit>,
        val addAddress: Observable<Unit>,
        val editAddress: Observable<Int>,
        val errorOkPressed: Observable<Unit>
    )

    data class Output(
        val addresses: Observable<List<Address>>,
        val isBusy: Observable<Boolean>,
        val errors: Observable<String>,
        val connected: Observable<Boolean>)
}
