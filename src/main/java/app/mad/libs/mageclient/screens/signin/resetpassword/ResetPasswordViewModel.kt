/*
 * Turns the reset-password form's text streams into validation, connectivity, progress and error
 * outputs, and on each update tap it may send a password reset and leave the screen. Password and
 * email are validated through the injected validation use case, tied to the shared update-action
 * stream. The confirmation field is compared with the password. A tap passes through three gates
 * in order: connectivity, then validity of all fields, then the latest email, confirmation and
 * token values, which go to the customers use case on the IO scheduler. Only a true result routes
 * to the root screen.
 */
package app.mad.libs.mageclient.screens.signin.resetpassword

import app.mad.libs.domain.entities.validation.FormField
import app.mad.libs.domain.entities.validation.FormValidationResult
import app.mad.libs.domain.usecases.ConnectivityUseCase
import app.mad.libs.domain.usecases.CustomersUseCase
import app.mad.libs.domain.usecases.ValidationUseCase
import app.mad.libs.mageclient.extensions.usecase.ValidationRx
import app.mad.libs.mageclient.extensions.usecase.emitOnAction
import app.mad.libs.mageclient.extensions.usecase.removeWhiteSpace
import app.mad.libs.mageclient.extensions.usecase.validate
import app.mad.libs.mageclient.framework.mvvm.DisposeBag
import app.mad.libs.mageclient.framework.mvvm.disposedBy
import app.mad.libs.mageclient.framework.mvvm.ViewModel
import app.mad.libs.mageclient.framework.rx.ActivityIndicator
import app.mad.libs.mageclient.framework.rx.ErrorTracker
import app.mad.libs.mageclient.framework.rx.drive
import app.mad.libs.mageclient.framework.rx.flatMapSafe
import app.mad.libs.mageclient.framework.rx.takeLatestFrom
import app.mad.libs.mageclient.framework.rx.toBooleanObservable
import app.mad.libs.mageclient.framework.rx.trackActivity
import app.mad.libs.mageclient.framework.rx.trackError
import app.mad.libs.mageclient.service.deeplink.DeeplinkService

import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import io.reactivex.rxkotlin.Observables
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

/**
 * The dependencies are field-injected, so transform can only run after injection has filled them,
 * or a lateinit access throws.
 */
class ResetPasswordViewModel @Inject constructor(): ViewModel<ResetPasswordViewModel.Input, ResetPasswordViewModel.Output> {

    /*---------------------------------------------------------------------------------------------
     *  Inputs and Outputs
     *-------------------------------------------------------------------------------------------*/

    data class Input(
        val token: Observable<String>,
        val password: Observable<String>,
        val passwordConfirm: Observable<String>,
        val updateAction: Observable<Unit>,
        val email: Observable<String>
    )

    /**
     * Unlike the other two validity outputs, the confirmation check carries only a Boolean, and
     * errors are already reduced to display strings.
     */
    data class Output(
        val passwordValid: Observable<FormValidationResult.FieldValidationResult>,
        val passwordConfirmValid: Observable<Boolean>,
        val emailValid: Observable<FormValidationResult.FieldValidationResult>,
        val connectivity: Observable<Boolean>,
        val activity: Observable<Boolean>,
        val errors: Observable<String>
    )

    /*---------------------------------------------------------------------------------------------
     *  Dependencies
     *-------------------------------------------------------------------------------------------*/

    @Inject protected lateinit var deeplinkService: DeeplinkService
    @Inject protected lateinit var router: ResetPasswordRouter
    /**
     * Its isConnected stream both gates the update action and is returned unchanged as the
     * connectivity output.
     */
    @Inject protected lateinit var connectivity: ConnectivityUseCase
    @Inject protected lateinit var validation: ValidationUseCase
    @Inject protected lateinit var customerUseCase: CustomersUseCase

    /*---------------------------------------------------------------------------------------------
     *  Transform
     *-------------------------------------------------------------------------------------------*/

    override fun transform(input: Input, disposeBag: DisposeBag): Output {

        val connected = connectivity.isConnected()
        val activityIndicator = ActivityIndicator()
        val errorTracker = ErrorTracker()
        // Three subscribers use this stream (two emitOnAction calls and the submit chain), so
        // share gives them one upstream subscription instead of one each.
        val updateAction = input.updateAction.share()

        // Validation

        val password = input.password.removeWhiteSpace()
        // The validator sees the whitespace-stripped password as passed through emitOnAction with
        // the shared taps, under the label "Password".
        val passwordValid = validation.validate(
            "Password",
            password.emitOnAction(updateAction),
            FormField.FieldType.Password
        )

        val email = input.email.removeWhiteSpace()
        val emailValid = validation.validate(
            "Email",
            email.emitOnAction(updateAction),
            FormField.FieldType.Email
        )

        val passwordConfirm = input.passwordConfirm.removeWhiteSpace()
        // combineLatest emits nothing until both fields have emitted once, then re-checks on every
        // change; for example "secret1" against "secret2" gives false.
        val passwordConfirmValid =
            Observable.combineLatest(
                password,
                passwordConfirm,
                BiFunction<String, String, Boolean> { first, second -> first == second }
            )

        // Update action

        val allFieldsValid =
            Observable.combineLatest(
                ValidationRx.sourcesValid(
                    passwordValid,
                    emailValid
                ),
                passwordConfirmValid,
                BiFunction<Boolean, Boolean, Boolean> { first, second -> first && second })

        // Email, new password and reset token
        val inputs = Observables.combineLatest(
            email,
            passwordConfirm,
            input.token
        )

        // A tap goes through only when the latest connectivity and all-fields-valid values are
        // true. The credential triple passes the confirmation field as the new password, which
        // equals the password whenever the validity gate has passed. Reset failures are fed to the
        // error tracker, and progress to the activity indicator. Only a true result navigates to
        // the root screen. The subscription lives until the dispose bag is disposed.
        updateAction
            .takeLatestFrom(connected)
            .filter { it }
            .takeLatestFrom(allFieldsValid)
            .filter { it }
            .takeLatestFrom(inputs)
            .flatMapSafe { credentials ->
                customerUseCase.resetPassword(credentials.first, credentials.second, credentials.third)
                    .subscribeOn(Schedulers.io())
                    .trackError(errorTracker)
                    .trackActivity(activityIndicator)
                    .toBooleanObservable()
            }
            .filter { it }
            .drive(
                onNext = {
                    router.goTo(ResetPasswordRoute.RootScreen)
                }
            )
            .disposedBy(disposeBag)

        // Each error becomes text: its message if present, else its localized message, else its
        // toString.
        return Output(
            passwordValid,
            passwordConfirmValid,
            emailValid,
            connected,
            activityIndicator.observe(),
            errorTracker.observe().map { it.message ?: it.localizedMessage ?: it.toString() }
        )
    }
}
