/*
 * Turns the clicks of a sign-in prompt shown from the bag into navigation and into observable
 * screen state. The back, sign-in and sign-up clicks map straight to router calls. The Google and
 * Facebook clicks first run the provider's sign-in, then log the customer in with the returned
 * tokens, and return to the previous screen on success. Both social flows share one activity
 * indicator and one error tracker, whose errors become user-facing text in the output.
 */
package app.mad.libs.mageclient.screens.bag.guestprompt

import android.app.Activity
import app.mad.libs.domain.entities.customer.SocialLoginService
import app.mad.libs.domain.usecases.ConnectivityUseCase
import app.mad.libs.domain.usecases.CustomersUseCase
import app.mad.libs.mageclient.contextual.facebook.FacebookAuthService
import app.mad.libs.mageclient.contextual.google.GoogleAuthService
import app.mad.libs.mageclient.contextual.google.GoogleSignInResponse
import app.mad.libs.mageclient.framework.mvvm.DisposeBag
import app.mad.libs.mageclient.framework.mvvm.ViewModel
import app.mad.libs.mageclient.framework.mvvm.disposedBy
import app.mad.libs.mageclient.framework.rx.ActivityIndicator
import app.mad.libs.mageclient.framework.rx.ErrorTracker
import app.mad.libs.mageclient.framework.rx.drive
import app.mad.libs.mageclient.framework.rx.flatMapSafe
import app.mad.libs.mageclient.framework.rx.logError
import app.mad.libs.mageclient.framework.rx.toBooleanObservable
import app.mad.libs.mageclient.framework.rx.trackActivity
import app.mad.libs.mageclient.framework.rx.trackError
import app.mad.libs.mageclient.screens.bag.state.ClientSideCheckoutState
import com.google.android.gms.common.api.ApiException
import dagger.Lazy
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

/**
 * Builds its streams in transform, so the injected fields must be set before transform is called.
 */
class BagGuestPromptViewModel
@Inject constructor() :
        ViewModel<BagGuestPromptViewModel.Input, BagGuestPromptViewModel.Output> {

    @Inject protected lateinit var connectivityUseCase: ConnectivityUseCase
    @Inject protected lateinit var customers: CustomersUseCase
    // Lazy defers creating the Google service until a Google click calls get().
    @Inject protected lateinit var lazyGoogleAuthService: Lazy<GoogleAuthService>
    @Inject protected lateinit var lazyFacebookAuthService: Lazy<FacebookAuthService>
    @Inject lateinit var router: BagGuestPromptRouter

    override fun transform(input: Input, disposeBag: DisposeBag): Output {
        val connected = connectivityUseCase.isConnected()
        // Starts at false; both social sign-in chains report through it, so the output shows
        // activity while either is running.
        val activityIndicator = ActivityIndicator(false)
        val errorTracker = ErrorTracker()

        input.backClick.drive { router.goBack() }.disposedBy(disposeBag)
        input.signInClick.drive { router.goTo(BagGuestPromptRoute.SignIn) }.disposedBy(disposeBag)
        input.signUpClick.drive { router.goTo(BagGuestPromptRoute.SignUp) }.disposedBy(disposeBag)

        // A provider failure is recorded in errorTracker first, and onErrorReturn then turns it
        // into a failed response. The error reaches the error output without ending this chain.
        val googleSignIn = input.googleClick.flatMapSafe { activity ->
            lazyGoogleAuthService.get().signIn(activity).logError()
                    .trackError(errorTracker)
                    .onErrorReturn { GoogleSignInResponse(it) }
                    .toObservable()
                    .subscribeOn(Schedulers.io())
                    .flatMapSafe { response ->
                        if (!response.isSuccess) {
                            // An unsuccessful response becomes false. The filter below drops it,
                            // so the router is not called and the user stays on the prompt.
                            return@flatMapSafe Observable.just(false)
                        }
                        // A missing token is sent as an empty string. Any login error is replaced
                        // by a fixed message before it is tracked, so the shown text never carries
                        // the raw cause.
                        customers.login(
                            SocialLoginService.Google,
                            response.idToken() ?: "",
                            response.accessToken() ?: ""
                        ).logError()
                                .subscribeOn(Schedulers.io())
                                .onErrorResumeNext { Completable.error(Throwable("Failed to login to Google, please try again...")) }
                                .trackError(errorTracker)
                                .toBooleanObservable()
                    }
                    .trackActivity(activityIndicator)
        }.filter { it }
        // Only true values get past the filter, so this runs only after a completed login.
        googleSignIn.drive { router.goBack() }.disposedBy(disposeBag)

        val facebookSignIn = input.facebookClick.flatMapSafe { activity ->
            lazyFacebookAuthService.get().signIn(activity).logError()
                    .trackError(errorTracker)
                    .onErrorReturn { FacebookAuthService.FacebookLoginResult(it) }
                    .toObservable()
                    .subscribeOn(Schedulers.io())
                    .flatMapSafe { result ->
                        if (!result.isSuccess) {
                            return@flatMapSafe Observable.just(false)
                        }
                        // Facebook sends only the result token; the access-token argument is null.
                        customers.login(
                            SocialLoginService.Facebook,
                            result.token() ?: "",
                            null
                        ).logError()
                                .subscribeOn(Schedulers.io())
                                .onErrorResumeNext { Completable.error(Throwable("Failed to login to Facebook, please try again...")) }
                                .trackError(errorTracker)
                                .toBooleanObservable()
                    }
                    .trackActivity(activityIndicator)
        }.filter { it }
        facebookSignIn.drive { router.goBack() }.disposedBy(disposeBag)

        // A guest who is already in guest checkout is sent back. Anyone else is routed on to
        // checkout.
        input.signInAsGuest.drive {
            if (ClientSideCheckoutState.isGuestCheckout) {
                router.goBack()
            } else {
                router.goTo(BagGuestPromptRoute.ContinueToCheckout)
            }
        }.disposedBy(disposeBag)

        // ApiException maps to a Google-specific message. Any other error shows its own message,
        // such as the fixed Facebook login text, or the fallback when the message is null.
        val errorMessage = errorTracker.observe()
                .map { when (it) {
                    is ApiException ->
                        "We had an error logging into Google."
                    else -> it.message ?: "Something went wrong"
                } }

        // A single false, so the biometrics control is reported as hidden.
        val biometricsVisible = Observable.just(false)
        return Output(
            biometricsVisible = biometricsVisible,
            activity = activityIndicator.observe(),
            error = errorMessage,
            connected = connected
        )
    }

    // The two social clicks carry the Activity that the provider's signIn needs to start its flow.
    data class Input(
        val signInClick: Observable<Unit>,
        val signUpClick: Observable<Unit>,
        val facebookClick: Observable<Activity>,
        val googleClick: Observable<Activity>,
        val backClick: Observable<Unit>,
        val biometricsClick: Observable<Unit>,
        val signInAsGuest: Observable<Unit>
    )

    // activity and error come from the shared indicator and tracker, and connected is passed
    // through from the connectivity use case.
    data class Output(
        val biometricsVisible: Observable<Boolean>,
        val activity: Observable<Boolean>,
        val error: Observable<String>,
        val connected: Observable<Boolean>
    )
}
