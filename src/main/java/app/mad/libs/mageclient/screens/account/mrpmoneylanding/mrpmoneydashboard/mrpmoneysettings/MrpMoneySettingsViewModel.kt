/*
 * Builds the settings screen's reactive outputs from view events. A view-ready event loads the
 * account's settings info, and an unlink click, gated by connectivity, runs the unlink request.
 * When that request yields true, the customer is reset and the router moves to the
 * unlink-completed route. Both flows report failures to one shared error tracker, while only the
 * unlink request drives the busy flag.
 */
package app.mad.libs.mageclient.screens.account.mrpmoneylanding.mrpmoneydashboard.mrpmoneysettings

import app.mad.libs.domain.entities.mrpmoney.MrpMoneySettingsScreenInfo
import app.mad.libs.domain.usecases.ConnectivityUseCase
import app.mad.libs.domain.usecases.CustomersUseCase
import app.mad.libs.domain.usecases.MrpMoneyUseCase
import app.mad.libs.mageclient.extensions.usecase.takeWhenConnected
import app.mad.libs.mageclient.framework.mvvm.DisposeBag
import app.mad.libs.mageclient.framework.mvvm.disposedBy
import app.mad.libs.mageclient.framework.mvvm.ViewModel
import app.mad.libs.mageclient.framework.rx.ActivityIndicator
import app.mad.libs.mageclient.framework.rx.ErrorTracker
import app.mad.libs.mageclient.framework.rx.drive
import app.mad.libs.mageclient.framework.rx.flatMapSafe
import app.mad.libs.mageclient.framework.rx.toBooleanObservable
import app.mad.libs.mageclient.framework.rx.trackActivity
import app.mad.libs.mageclient.framework.rx.trackError

import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

class MrpMoneySettingsViewModel @Inject constructor() :
        ViewModel<MrpMoneySettingsViewModel.Input, MrpMoneySettingsViewModel.Output> {

    @Inject protected lateinit var connectivityUseCase: ConnectivityUseCase
    @Inject protected lateinit var customerUseCase: CustomersUseCase
    @Inject protected lateinit var mrpMoneyUseCase: MrpMoneyUseCase
    @Inject protected lateinit var router: MrpMoneySettingsRouter

    data class Input(
            val viewReady: Observable<Unit>,
            val unlinkAccountClicks: Observable<Unit>
    )

    data class Output(
            val isBusy: Observable<Boolean>,
            val errors: Observable<String>,
            val connected: Observable<Boolean>,
            val accountInfo: Observable<MrpMoneySettingsScreenInfo>
    )

    override fun transform(input: Input, disposeBag: DisposeBag): Output {
        /**
         * Starts not busy; only the unlink request is tracked here, so the settings fetch never
         * shows as busy.
         */
        val activityIndicator = ActivityIndicator(false)
        val errorTracker = ErrorTracker()

        val unlinkAccountClicks = input.unlinkAccountClicks.share()
        val connected = connectivityUseCase.isConnected()

        /**
         * Each viewReady emission starts a new fetch; failures are sent to errorTracker rather
         * than surfaced through accountInfo itself.
         */
        val accountInfo = input.viewReady.flatMapSafe {
            mrpMoneyUseCase.getMrpMoneySettingsScreenInfo()
                    .toObservable()
                    .trackError(errorTracker)
        }

        /**
         * This chain is subscribed inside transform and bound to disposeBag, so unlinking works
         * even if the view never observes an output.
         */
        unlinkAccountClicks.takeWhenConnected(connected).flatMapSafe {
            mrpMoneyUseCase.unLinkMrpMoneyAccount()
                    .subscribeOn(Schedulers.io())
                    .trackActivity(activityIndicator)
                    .trackError(errorTracker)
                    .toBooleanObservable()
        }.filter { it }.drive {
            customerUseCase.resetCustomer()
            router.goTo(MrpMoneySettingsRoute.UnlinkCompletedRoute)
        }.disposedBy(disposeBag)

        return Output(
                isBusy = activityIndicator.observe(),
                errors = errorTracker.observe().map { it.message ?: it.toString() },
                connected = connected,
                accountInfo = accountInfo
        )
    }
}
