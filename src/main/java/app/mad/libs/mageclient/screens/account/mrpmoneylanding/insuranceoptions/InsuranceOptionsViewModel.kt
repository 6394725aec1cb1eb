/*
 * Turns the screen's triggers into product, busy, error and connectivity streams. transform runs
 * the insurance-policy request on each viewReady emission. Failures of that request go to an
 * ErrorTracker and its progress to an ActivityIndicator. Each selected product's code is sent to
 * the router as a details route. Input and Output only hold these streams.
 */
package app.mad.libs.mageclient.screens.account.mrpmoneylanding.insuranceoptions

import app.mad.libs.domain.entities.mrpmoney.MrpMoneyAvailableInsuranceProduct
import app.mad.libs.domain.usecases.ConnectivityUseCase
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
import javax.inject.Inject

class InsuranceOptionsViewModel @Inject constructor() : ViewModel<InsuranceOptionsViewModel.Input, InsuranceOptionsViewModel.Output> {

    @Inject protected lateinit var connectivityUseCase: ConnectivityUseCase
    @Inject protected lateinit var mrpMoneyUseCase: MrpMoneyUseCase
    @Inject protected lateinit var router: InsuranceOptionsRouter

    override fun transform(input: Input, disposeBag: DisposeBag): Output {

        // Passed through unchanged as the connected output.
        val connectionObservable = connectivityUseCase.isConnected()

        val insuranceIndicator = ActivityIndicator(true)
        val insuranceErrorTracker = ErrorTracker()

        // Each viewReady emission starts one request; its failures are recorded by
        // insuranceErrorTracker and its progress by insuranceIndicator, both observed below.
        val insuranceOptionsObservable = input.viewReady.flatMapSafe {
            mrpMoneyUseCase.getAvailableInsurancePolicies()
                    .toObservable()
                    .trackError(insuranceErrorTracker)
                    .trackActivity(insuranceIndicator)
        }

        // This subscription lives in the caller's disposeBag, so navigation on selection stops
        // once that bag is disposed.
        input.productSelected.drive {
            router.goTo(InsuranceOptionsRoute.GoToInsuranceOptionDetails(
                    InsuranceOptionsParameter(it.code)
            ))
        }.disposedBy(disposeBag)

        val isBusy = insuranceIndicator.observe()
        // A throwable whose message is null becomes an empty string here.
        val errors: Observable<String> = insuranceErrorTracker.observe().map { it.message.orEmpty() }

        return Output(isBusy, errors, connectionObservable, insuranceOptionsObservable)
    }

    data class Input(
            val viewReady: Observable<Unit>,
            val productSelected: Observable<MrpMoneyAvailableInsuranceProduct>
    )

    data class Output(
            val isBusy: Observable<Boolean>,
            val errors: Observable<String>,
            val connected: Observable<Boolean>,
            val insuranceOptions: Observable<List<MrpMoneyAvailableInsuranceProduct>>
    )
}
