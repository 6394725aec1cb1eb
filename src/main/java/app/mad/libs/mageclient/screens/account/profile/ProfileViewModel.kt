/*
 * Turns the profile screen's input streams into navigation calls and a customer-loading stream.
 * Each action stream is subscribed in transform and mapped to one router call, and the supplied
 * dispose bag holds every subscription. When the view starts, the customer is fetched on the io
 * scheduler. That fetch feeds one error tracker and one activity indicator, which back the errors
 * and isBusy outputs, while connectivity passes straight through from its use case.
 */
package app.mad.libs.mageclient.screens.account.profile

import app.mad.libs.domain.entities.customer.Customer
import app.mad.libs.domain.usecases.ConnectivityUseCase
import app.mad.libs.domain.usecases.CustomersUseCase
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
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import kotlin.Unit

class ProfileViewModel @Inject constructor() : ViewModel<ProfileViewModel.Input, ProfileViewModel.Output> {
    @Inject protected lateinit var router: ProfileRouter

    @Inject protected lateinit var connectivityUseCase: ConnectivityUseCase
    @Inject lateinit var customersUseCase: CustomersUseCase

    data class Input(val viewStarted: Observable<Unit>, val userDetailsAction: Observable<Unit>, val addressBookAction: Observable<Unit>,
                     val resetPasswordAction: Observable<Unit>, val errorOkPressed: Observable<Unit>, val paymentOptionsAction: Observable<Unit>)
    data class Output(val customer: Observable<Customer>, val isBusy: Observable<Boolean>, val errors: Observable<String>,
                      val connected: Observable<Boolean>)

    /**
     * Each call makes its own tracker, indicator and subscriptions, so outputs from one call
     * reflect only that call's fetches.
     */
    override fun transform(input: Input, disposeBag: DisposeBag): Output {
        val activityIndicator = ActivityIndicator(false)
        val errorTracker = ErrorTracker()
        val connectivity = connectivityUseCase.isConnected()

        input.userDetailsAction.drive { router.goTo(ProfileRoute.UserDetailsRoute) }
                .disposedBy(disposeBag)

        input.addressBookAction.drive { router.goTo(ProfileRoute.AddressBook) }
                .disposedBy(disposeBag)

        input.resetPasswordAction.drive { router.goTo(ProfileRoute.ChangePassword) }
                .disposedBy(disposeBag)

        input.paymentOptionsAction.drive { router.goTo(ProfileRoute.PaymentOptions) }
                .disposedBy(disposeBag)

        /**
         * Dismissing an error leaves the screen instead of retrying the load.
         */
        input.errorOkPressed.drive { router.goBack() }
                .disposedBy(disposeBag)

        /**
         * The failure passes through trackError before onErrorComplete turns it into an empty
         * completion, so a failed fetch shows up only through errorTracker and never ends the
         * outer viewStarted stream, letting a later start load again.
         */
        val customer = input.viewStarted
                .flatMapSafe {
                    customersUseCase.getCustomer()
                            .map {
                                it
                            }
                            .trackError(errorTracker)
                            .trackActivity(activityIndicator)
                            .toMaybe()
                            .onErrorComplete()
                            .subscribeOn(Schedulers.io())
                            .toObservable()
                }.share()

        /**
         * For errors, a throwable with a null message falls back to toString, which for a plain
         * Throwable yields just its class name.
         */
        return Output(
                customer = customer,
                isBusy = activityIndicator.observe(),
                errors = errorTracker.observe().map { it.message ?: it.toString() },
                connected = connectivity
        )
    }
}
