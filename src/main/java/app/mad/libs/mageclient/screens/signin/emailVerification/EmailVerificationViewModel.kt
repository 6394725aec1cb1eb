/*
 * Turns the email-verification screen's input streams into its output streams. When the view is
 * ready, its emitted string goes to an email-authentication call, while a separate call checks
 * whether the customer is already authenticated, and the two results are paired. Resend clicks
 * trigger a resend call, and failures from that call and from the authentication call feed one
 * error tracker. Sign-in button clicks navigate to register or sign-in, and the success path sets
 * a checkout flag first.
 */
package app.mad.libs.mageclient.screens.signin.emailVerification

import app.mad.libs.domain.usecases.ConnectivityUseCase
import app.mad.libs.domain.usecases.CustomersUseCase
import app.mad.libs.mageclient.framework.mvvm.DisposeBag
import app.mad.libs.mageclient.framework.mvvm.disposedBy
import app.mad.libs.mageclient.framework.mvvm.ViewModel
import app.mad.libs.mageclient.framework.rx.ErrorTracker
import app.mad.libs.mageclient.framework.rx.errorDescription
import app.mad.libs.mageclient.framework.rx.drive
import app.mad.libs.mageclient.framework.rx.flatMapSafe
import app.mad.libs.mageclient.framework.rx.toBooleanObservable
import app.mad.libs.mageclient.framework.rx.trackError
import app.mad.libs.mageclient.screens.bag.state.ClientSideCheckoutState
import app.mad.libs.mageclient.screens.signin.registersuccess.RegisterSuccessRoute
import app.mad.libs.mageclient.screens.signin.registersuccess.RegisterSuccessRouter

import io.reactivex.Observable
import io.reactivex.rxkotlin.Observables

import javax.inject.Inject

import kotlin.Pair

class EmailVerificationViewModel
@Inject
constructor(): ViewModel<EmailVerificationViewModel.Input, EmailVerificationViewModel.Output> {

    @Inject
    protected lateinit var connectivity: ConnectivityUseCase
    @Inject
    protected lateinit var customersUseCase: CustomersUseCase
    @Inject
    protected lateinit var router: RegisterSuccessRouter

    override fun transform(input: Input, disposeBag: DisposeBag): Output {
        val connected = connectivity.isConnected()
        // One tracker shared by the authenticate and resend calls, so errors reports failures of
        // both; the logged-in check is not tracked.
        val errorTracker = ErrorTracker()
        // Shared so both flatMaps below use one subscription to viewReady instead of subscribing
        // to it twice.
        val shareViewReady = input.viewReady.share()
        val isAuthenticated = shareViewReady.flatMapSafe {
            customersUseCase.authenticateEmail(it).toBooleanObservable().trackError(errorTracker)
        }

        val checkOnIfCustomerLoggedIn = shareViewReady.flatMapSafe {
            customersUseCase.checkIfCustomerIsAuthenticated().toBooleanObservable()
        }

        // Emits only once both streams have produced a value, then re-pairs on each new value as
        // (email authenticated, customer logged in).
        val output = Observables.combineLatest(
                isAuthenticated,
                checkOnIfCustomerLoggedIn)

        input.failureSignInClicked.drive {
            router.goTo(RegisterSuccessRoute.Register)
        }.disposedBy(disposeBag)

        input.successSignInClicked.drive {
            // The flag is set before navigating, so it is already in place when the sign-in route
            // opens.
            ClientSideCheckoutState.setAuthenticateFlowFlag(true)
            router.goTo(RegisterSuccessRoute.SignIn)
        }.disposedBy(disposeBag)

        // Shared so isSent and isLoading observe the same clicks; isLoading emits true on each
        // click and nothing here emits false.
        val shareResendVerificationClick = input.resendVerificationClicked.share();

        return Output(
                connected,
                output,
                isSent = shareResendVerificationClick.flatMapSafe {
                    customersUseCase.resendAuthenticationEmail(it).toBooleanObservable().trackError(errorTracker)
                },
                errors = errorTracker.errorDescription(),
                isLoading = shareResendVerificationClick.map { true })
    }

    data class Input(
        val viewReady: Observable<String>,
        val resendVerificationClicked: Observable<String>,
        val successSignInClicked : Observable <Unit>,
        val failureSignInClicked : Observable <Unit>
    )

    data class Output(
        val connected: Observable<Boolean>,
        val isAuthenticated: Observable<Pair<Boolean, Boolean>>,
        val isSent: Observable<Boolean>,
        val errors: Observable<String>,
        val isLoading: Observable<Boolean>
    )
}
