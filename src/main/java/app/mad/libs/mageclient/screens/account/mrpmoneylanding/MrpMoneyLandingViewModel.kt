/*
 * Turns the landing screen's view events into output streams. Each viewReady emission triggers
 * three fetches: the money summary, the customer's phone number and the available insurance
 * products. Card taps and error dismissal go straight to router navigation. One activity indicator
 * and one error tracker follow the summary and insurance calls, and their states come out as the
 * busy and error-message streams. Data and voice balances are fixed pairs. The injected lateinit
 * fields must be set before transform runs, or reading them throws.
 */
package app.mad.libs.mageclient.screens.account.mrpmoneylanding

import app.mad.libs.domain.entities.mrpmoney.MrpMoneyAvailableInsuranceProduct
import app.mad.libs.domain.entities.mrpmoney.MrpMoneySummaryInfo
import app.mad.libs.domain.usecases.ConnectivityUseCase
import app.mad.libs.domain.usecases.CustomersUseCase
import app.mad.libs.domain.usecases.MrpMoneyUseCase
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
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class MrpMoneyLandingViewModel @Inject constructor() : ViewModel<MrpMoneyLandingViewModel.Input, MrpMoneyLandingViewModel.Output> {

    @Inject protected lateinit var connectivityUseCase: ConnectivityUseCase
    @Inject protected lateinit var customerUseCase: CustomersUseCase
    @Inject protected lateinit var mrpMoneyUseCase: MrpMoneyUseCase
    @Inject protected lateinit var router: MrpMoneyLandingRouter

    override fun transform(input: Input, disposeBag: DisposeBag): Output {
        val networkCall: Observable<Boolean> = connectivityUseCase.isConnected()
        val activityIndicator = ActivityIndicator(true)
        val errorTracker = ErrorTracker()
        // Shared so that the three sources below reuse one upstream subscription to viewReady
        // rather than each subscribing to it separately.
        val sharedViewReady: Observable<Unit> = input.viewReady.share()


        // A failed summary is recorded in errorTracker and then swallowed by the empty fallback,
        // so this stream emits nothing for that attempt while the message still appears on the
        // errors output.
        val mrpMoneySummaryInfoSource: Observable<MrpMoneySummaryInfo> =
                sharedViewReady.flatMapSafe {
                    mrpMoneyUseCase
                            .getMrpMoneySummaryInfo()
                            .toObservable()
                            .trackError(errorTracker)
                            .trackActivity(activityIndicator)
                            .onErrorResumeNext(Observable.empty())
                            .subscribeOn(Schedulers.io())
                }
        // A missing telephone or any failure becomes "", so this stream yields a string for every
        // viewReady. It is not tracked by the activity indicator or the error tracker.
        val phoneNumberSource: Observable<String> =
                sharedViewReady.flatMapSafe {
                    customerUseCase.getCustomer()
                            .toObservable()
                            .map { it.telephone ?: "" }
                            .onErrorReturn { "" }
                            .subscribeOn(Schedulers.io())
                }

        // Errors here are recorded in errorTracker but, unlike the summary source, are not
        // replaced with an empty stream.
        val insuranceOptionSource: Observable<List<MrpMoneyAvailableInsuranceProduct>> =
                sharedViewReady.flatMapSafe {
                    mrpMoneyUseCase
                            .getAvailableInsurancePolicies()
                            .toObservable()
                            .trackError(errorTracker)
                            .trackActivity(activityIndicator)
                }


        input.mrpMoneyCardClicked.drive {
            router.goTo(MrpMoneyLandingRoute.GoToDashBoard)
        }.disposedBy(disposeBag)

        input.mrpMobileCardClicked.drive {
            router.goTo(MrpMoneyLandingRoute.GoToAirtime)
        }.disposedBy(disposeBag)

        // Dismissing an error leaves the screen instead of retrying.
        input.errorDismissed.drive {
            router.goBack()
        }.disposedBy(disposeBag)

        input.exploreInsuranceClicked.drive {
            router.goTo(MrpMoneyLandingRoute.GoToInsuranceOptions)
        }.disposedBy(disposeBag)

        input.mrpMobileCardClicked.share()

        // static content
        val dataBalance = Observable.just(Pair(1024f, 1800f)).delay(3, TimeUnit.SECONDS)
        // Each balance emits a single fixed pair once, three seconds after subscription. The delay
        // runs on RxJava's default computation scheduler.
        val voiceBalance = Observable.just(Pair(350.35233f, 450.22424f)).delay(3, TimeUnit.SECONDS)


        // Arguments are positional and must stay in the order of Output's parameters. A throwable
        // with a null message maps to "".
        return Output(
                activityIndicator.observe(),
                dataBalance,
                voiceBalance,
                mrpMoneySummaryInfoSource,
                errorTracker.observe().map { it.message ?: "" },
                networkCall,
                phoneNumberSource,
                insuranceOptionSource
        )

    }

    /**
     * Event streams supplied by the view, each consumed once in transform.
     */
    data class Input(
        val viewReady: Observable<Unit>,
        val mrpMoneyCardClicked: Observable<Unit>,
        val mrpMobileCardClicked: Observable<Unit>,
        val errorDismissed: Observable<Unit>,
        val exploreInsuranceClicked: Observable<Unit>

            )

    /**
     * Streams the view subscribes to. isBusy and errors reflect only the summary and insurance
     * requests.
     */
    data class Output(
        val isBusy: Observable<Boolean>,
        val dataBalance: Observable<Pair<Float, Float>>,
        val voiceBalance: Observable<Pair<Float, Float>>,
        val mrpMoneySummaryInfo: Observable<MrpMoneySummaryInfo>,
        val errors: Observable<String>,
        val connected: Observable<Boolean>,
        val phoneNumber: Observable<String>,
        val insuranceOptions: Observable<List<MrpMoneyAvailableInsuranceProduct>>

    )
}
