/*
 * Builds the reactive logic for the insurance option details screen: it loads the available
 * insurance policies when the view starts, and buys the selected plan when the activate button is
 * pressed. The purchase first fetches the customer, then sends a purchase request built from the
 * customer's details and the chosen option. One error tracker is shared by both flows, while
 * separate activity indicators drive the page-level and button-level busy states. A nested
 * provider assembles the view model from injected use cases and a router.
 */
package app.mad.libs.mageclient.screens.account.mrpmoneylanding.insuranceoptions.insuranceoptiondetails

import app.mad.libs.domain.entities.mrpmoney.MrpMoneyAvailableInsuranceProduct
import app.mad.libs.domain.entities.mrpmoney.PurchaseInsuranceRequest
import app.mad.libs.domain.usecases.ConnectivityUseCase
import app.mad.libs.domain.usecases.CustomersUseCase
import app.mad.libs.domain.usecases.MrpMoneyUseCase
import app.mad.libs.mageclient.framework.mvvm.DisposeBag
import app.mad.libs.mageclient.framework.mvvm.disposedBy
import app.mad.libs.mageclient.framework.mvvm.ViewModel
import app.mad.libs.mageclient.framework.mvvm.ViewModelProvider
import app.mad.libs.mageclient.framework.rx.ActivityIndicator
import app.mad.libs.mageclient.framework.rx.ErrorTracker
import app.mad.libs.mageclient.framework.rx.drive
import app.mad.libs.mageclient.framework.rx.flatMapSafe
import app.mad.libs.mageclient.framework.rx.takeLatestFrom
import app.mad.libs.mageclient.framework.rx.trackActivity
import app.mad.libs.mageclient.framework.rx.trackError
import app.mad.libs.mageclient.screens.account.mrpmoneylanding.insuranceoptions.InsuranceOptionsParameter

import io.reactivex.Observable

import javax.inject.Inject

class InsuranceOptionDetailsViewModel(
    private val parameter: InsuranceOptionsParameter,
    private val connectivity: ConnectivityUseCase,
    private val mrpMoneyUseCase: MrpMoneyUseCase,
    private val customersUseCase: CustomersUseCase,
    private val router: InsuranceOptionsDetailsRouter
) : ViewModel<InsuranceOptionDetailsViewModel.Input, InsuranceOptionDetailsViewModel.Output> {

    override fun transform(input: Input, disposeBag: DisposeBag): Output {

        // Shared by the load and purchase chains, so the errors output merges failures from both.
        val errorTracker = ErrorTracker()
        // The two indicators feed isBusy and isButtonBusy separately, so a purchase in progress
        // does not show the page-wide busy state.
        val activityIndicatorInsurance = ActivityIndicator(true)
        val activityIndicatorPurchase = ActivityIndicator(false)

        val connectedObs = connectivity.isConnected()

        // Tapping keep shopping only navigates back to the root and produces no output.
        input.keepShoppingPressed.drive {
            router.goTo(InsuranceOptionsDetailsRoute.GoBackToRoot)
        }.disposedBy(disposeBag)

        // The emitted parameter is ignored; each view start triggers a fresh policy fetch.
        val insuranceOptionsObs: Observable<List<MrpMoneyAvailableInsuranceProduct>> = input.viewStarted
            .flatMapSafe {
                mrpMoneyUseCase.getAvailableInsurancePolicies()
                    .toObservable()
                    .trackError(errorTracker)
                    .trackActivity(activityIndicatorInsurance)
            }

        // Each activate press is paired with the most recent option selection, which supplies the
        // premium and plan used below.
        val successObs: Observable<Unit> = input.activateButtonPressed
            .takeLatestFrom(input.optionSelected)
            .flatMapSafe {

                val affordablePremium = it.first
                val option = it.second

                // The purchase indicator wraps both the customer fetch and the later purchase
                // call, so the button stays busy across both requests.
                customersUseCase.getCustomer()
                    .toObservable()
                    .trackError(errorTracker)
                    .trackActivity(activityIndicatorPurchase)
                    .flatMapSafe { customer ->
                        val memberName = (customer.firstname ?: "") + " " + (customer.lastname ?: "")
                        // Missing identity and phone values become empty strings, and missing name
                        // parts are blanked too: with no last name, the member name is the first
                        // name plus a trailing space, and with neither part it is a single space.
                        val idNumber = customer.idNumber ?: ""
                        val telNumber = customer.telephone ?: ""
                        val email = customer.email
                        val request = PurchaseInsuranceRequest(memberName, idNumber, telNumber, email, affordablePremium, option.code)

                        // The purchase call completes without a value, so andThen turns that
                        // completion into a single Unit that signals success.
                        mrpMoneyUseCase.purchaseInsurancePolicy(request)
                            .trackError(errorTracker)
                            .trackActivity(activityIndicatorPurchase)
                            .andThen(Observable.just(Unit))
                    }
            }

        return Output(
            isBusy = activityIndicatorInsurance.observe(),
            insuranceOptions = insuranceOptionsObs,
            errors = errorTracker.observe().map { it.message ?: it.toString() },
            connected = connectedObs,
            success = successObs,
            isButtonBusy = activityIndicatorPurchase.observe()
        )
    }

    data class Input(
        val viewStarted: Observable<InsuranceOptionsParameter>,
        val optionSelected: Observable<Pair<String, MrpMoneyAvailableInsuranceProduct.PlanOption>>,
        val activateButtonPressed: Observable<Unit>,
        val keepShoppingPressed: Observable<Unit>
    )

    data class Output(
        val isBusy: Observable<Boolean>,
        val errors: Observable<String?>,
        val connected: Observable<Boolean>,
        val insuranceOptions: Observable<List<MrpMoneyAvailableInsuranceProduct>>,
        val success: Observable<Unit>,
        val isButtonBusy: Observable<Boolean>
    )

    /**
     * Dependencies arrive through field injection, so viewModel() must only be called after
     * injection; a lateinit field read earlier throws UninitializedPropertyAccessException.
     */
    class InsuranceOptionDetailsViewModelProvider @Inject constructor() :
        ViewModelProvider<InsuranceOptionsParameter, InsuranceOptionDetailsViewModel> {

        @Inject
        protected lateinit var connectivity: ConnectivityUseCase

        @Inject
        protected lateinit var customersUseCase: CustomersUseCase

        @Inject
        protected lateinit var mrpMoneyUseCase: MrpMoneyUseCase

        @Inject
        protected lateinit var router: InsuranceOptionsDetailsRouter

        override fun viewModel(param: InsuranceOptionsParameter): InsuranceOptionDetailsViewModel {
            return InsuranceOptionDetailsViewModel(
                parameter = param,
                connectivity = connectivity,
                mrpMoneyUseCase = mrpMoneyUseCase,
                customersUseCase = customersUseCase,
                router = router
            )
        }
    }
}
