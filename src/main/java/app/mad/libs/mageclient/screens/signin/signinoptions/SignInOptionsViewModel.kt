/*
 * Turns the sign-in options screen's clicks into navigation and social login. Back, sign-in and
 * sign-up clicks go straight to the router. Google and Facebook clicks first get a token from the
 * provider and then log in on the server through the customers use case. Both social flows share
 * one activity indicator and one error tracker, whose streams form the Output along with
 * connectivity state. A social flow navigates back only when its server login yields true, and
 * transform needs the injected lateinit fields to be set first.
 */
package app.mad.libs.mageclient.screens.signin.signinoptions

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
import com.google.android.gms.common.api.ApiException
import dagger.Lazy
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class SignInOptionsViewModel
@Inject constructor() : ViewModel<SignInOptionsViewModel.Input, SignInOptionsViewModel.Output> {

  // Held as Lazy, so the service is only created by get() inside the click handler, on the first
  // Google click.
  @Inject
  protected lateinit var lazyGoogleAuthService: Lazy<GoogleAuthService>

  @Inject
  protected lateinit var lazyFacebookAuthService: Lazy<FacebookAuthService>

  @Inject
  protected lateinit var router: SignInOptionsRouter

  @Inject
  protected lateinit var customers: CustomersUseCase

  @Inject
  protected lateinit var connectivityUseCase: ConnectivityUseCase

  data class Input(val signInClick: Observable<Unit>,
                   val signUpClick: Observable<Unit>,
                   val facebookClick: Observable<Unit>,
                   val googleClick: Observable<Unit>,
                   val backClick: Observable<Unit>,
                   val biometricsClick: Observable<Unit>)

  data class Output(val biometricsVisible: Observable<Boolean>,
                    val activity: Observable<Boolean>,
                    val error: Observable<String>,
                    val connected: Observable<Boolean>)

  override fun transform(input: Input, disposeBag: DisposeBag): Output {

    val connected = connectivityUseCase.isConnected()

    /**
     * Both social flows feed these two trackers, so one spinner and one error stream cover Google
     * and Facebook alike.
     */
    val activity = ActivityIndicator(false)
    val error = ErrorTracker()

    input.backClick
        .drive { router.goBack() }
        .disposedBy(disposeBag)

    input.signInClick
        .drive { router.goTo(WelcomeRoute.SignIn) }
        .disposedBy(disposeBag)

    input.signUpClick
        .drive { router.goTo(WelcomeRoute.SignUp) }
        .disposedBy(disposeBag)

    /**
     * Provider failures are recorded in the error tracker and then turned into a response object
     * by onErrorReturn, so a failed attempt does not end the click stream.
     */
    input.googleClick
        .flatMapSafe {
          // Google Sign In
          lazyGoogleAuthService.get().signIn()
              .logError()
              .trackError(error)
              .onErrorReturn { exception -> GoogleSignInResponse(exception) }
              .toObservable()
              .subscribeOn(Schedulers.io())
              .flatMapSafe {
                // Sign in on server
                if (it.isSuccess) {

                  // Missing tokens become empty strings, so the server call still runs with the
                  // empty values.
                  val id = it.idToken() ?: ""
                  val token = it.accessToken() ?: ""

                  // Any server error is swapped for a fixed message before it reaches the tracker,
                  // so the UI shows that text and not the raw failure.
                  customers.login(SocialLoginService.Google, id, token)
                      .logError()
                      .subscribeOn(Schedulers.io())
                      .onErrorResumeNext { Completable.error(Throwable("Failed to login to Google, please try again...")) }
                      .trackError(error)
                      .toBooleanObservable()

                } else {
                  // False is dropped by the filter below, so an unsuccessful provider response
                  // leaves the user on this screen.
                  Observable.just(false)
                }
              }
              .trackActivity(activity)
        }
        .filter { result -> result }
        .drive { router.goBack() }
        .disposedBy(disposeBag)

    // Facebook Sign In
    input.facebookClick
        .flatMapSafe {
          lazyFacebookAuthService.get().signIn()
              .logError()
              .trackError(error)
              .onErrorReturn { exception -> FacebookAuthService.FacebookLoginResult(exception) }
              .toObservable()
              .subscribeOn(Schedulers.io())
              .flatMapSafe {
                // Sign in on server
                if (it.isSuccess) {

                  val token = it.token() ?: ""

                  // Facebook supplies a single token, sent as the first argument, with null in the
                  // second slot that Google fills with its access token.
                  customers.login(SocialLoginService.Facebook, token, null)
                      .logError()
                      .subscribeOn(Schedulers.io())
                      .onErrorResumeNext { Completable.error(Throwable("Failed to login to Facebook, please try again...")) }
                      .trackError(error)
                      .toBooleanObservable()

                } else {
                  Observable.just(false)
                }
              }
              .trackActivity(activity)
        }
        .filter { result -> result }
        .drive { router.goBack() }
        .disposedBy(disposeBag)

    /**
     * Biometrics are always reported hidden here, and biometricsClick is never subscribed.
     */
    return Output(
        biometricsVisible = Observable.just(false),
        activity = activity.observe(),
        error = error.observe().map {
          // ApiException gets a fixed Google message. Other errors show their own message, or the
          // fallback text when the message is null.
          when (it) {
            is ApiException -> "We had an error logging into Google."
            else -> it.message ?: "Something went wrong"
          }
        },
        connected = connected
    )
  }
}
