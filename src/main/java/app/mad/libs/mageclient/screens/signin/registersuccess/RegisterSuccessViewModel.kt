/*
 * Turns the register-success screen's events into its outputs: whether to offer saving the new
 * login for biometrics, and the connectivity state. When the view is ready, transform loads the
 * temporary details, logs a registration event and works out the button flag from them. A
 * biometrics choice is paired with the latest details before the screen routes on. Every
 * subscription is tied to the dispose bag given to transform.
 */
package app.mad.libs.mageclient.screens.signin.registersuccess

import app.mad.libs.domain.usecases.BiometricsUseCase
import app.mad.libs.domain.usecases.ConnectivityUseCase
import app.mad.libs.mageclient.framework.mvvm.DisposeBag
import app.mad.libs.mageclient.framework.mvvm.ViewModel
import app.mad.libs.mageclient.framework.mvvm.disposedBy
import app.mad.libs.mageclient.framework.rx.drive
import app.mad.libs.mageclient.framework.rx.flatMapSafe
import app.mad.libs.mageclient.framework.rx.mapIfNotNull
import app.mad.libs.mageclient.shared.biometrics.BiometricSaveResult
import app.mad.libs.mageclient.util.tikTok.BasicEvent
import app.mad.libs.mageclient.util.tikTok.TikTokApiProvider
import io.reactivex.Observable
import io.reactivex.rxkotlin.withLatestFrom
import javax.inject.Inject

class RegisterSuccessViewModel @Inject constructor() :
    ViewModel<RegisterSuccessViewModel.Input, RegisterSuccessViewModel.Output> {

    private val tikTokApiProvider = TikTokApiProvider.instance()

    @Inject
    protected lateinit var biometricsUseCase: BiometricsUseCase

    @Inject
    protected lateinit var connectivity: ConnectivityUseCase

    @Inject
    protected lateinit var router: RegisterSuccessRouter

    data class Input(
        val completeAction: Observable<Unit>,
        val viewReady: Observable<Unit>,
        val saveBiometricsResult: Observable<BiometricSaveResult>
    )

    data class Output(
        val showBiometricsButton: Observable<Boolean>,
        val connected: Observable<Boolean>
    )

    override fun transform(input: Input, disposeBag: DisposeBag): Output {

        /**
         * Passed unchanged into the output, so the view sees the connectivity use case's stream
         * directly.
         */
        val connected = connectivity.isConnected()

        /**
         * share() lets both the button flag and the save handler read one subscription, so
         * getTemporaryDetails runs once per viewReady event, not once per subscriber.
         */
        val temporaryDetails = input.viewReady.mapIfNotNull { biometricsUseCase.getTemporaryDetails() }.share()

        // Report the completed registration to TikTok; the result is ignored
        input.viewReady.flatMapSafe { tikTokApiProvider.tagBasicEvent(BasicEvent("CompleteRegistration")).toObservable() }.drive { }.disposedBy(disposeBag)

        /**
         * Completing here routes on without saving or disabling biometrics.
         */
        input.completeAction
            .drive { router.goTo(RegisterSuccessRoute.Complete) }
            .disposedBy(disposeBag)

        /**
         * startWith(false) keeps the button hidden until details arrive and gives the view an
         * initial value at once.
         */
        val showBiometricsButton = temporaryDetails
                .map { biometricsUseCase.canPromptToSaveFingerprintLogin() }
                .startWith(false)

        /**
         * withLatestFrom drops any save result emitted before temporaryDetails has produced a
         * value.
         */
        input.saveBiometricsResult
                .withLatestFrom(temporaryDetails)
                .drive { (biometricsResult, details) ->
                    when (biometricsResult) {
                        is BiometricSaveResult.Save -> {
                            biometricsUseCase.updateDetails(details.username, details.password)
                        }
                        is BiometricSaveResult.Skip -> {}
                        is BiometricSaveResult.Never -> {
                            biometricsUseCase.disableFingerprintAuth()
                        }
                    }
                    // Every branch, Skip included, ends on the Complete route.
                    router.goTo(RegisterSuccessRoute.Complete)
                }.disposedBy(disposeBag)

        return RegisterSuccessViewModel.Output(
                showBiometricsButton = showBiometricsButton,
                connected = connected
        )
    }
}
