/*
 * Drives a forgot-password screen: it turns typed emails and send taps into a reset-password
 * request, and moves to a success screen when the request yields true. Each call to transform
 * builds one Rx chain, ties its subscription to the given dispose bag, and returns validation,
 * connectivity, activity and error streams for the view to bind. The nested provider holds
 * injected use cases and a router, and builds a view model for each parameter it is given.
 */
package app.mad.libs.mageclient.screens.signin.forgotpassword

import app.mad.libs.domain.entities.validation.FormField
import app.mad.libs.domain.entities.validation.FormValidationResult
import app.mad.libs.domain.usecases.ConnectivityUseCase
import app.mad.libs.domain.usecases.CustomersUseCase
import app.mad.libs.domain.usecases.ValidationUseCase
import app.mad.libs.mageclient.extensions.usecase.ValidationRx
import app.mad.libs.mageclient.extensions.usecase.emitOnAction
import app.mad.libs.mageclient.extensions.usecase.removeWhiteSpace
import app.mad.libs.mageclient.extensions.usecase.takeWhenConnected
import app.mad.libs.mageclient.extensions.usecase.validate
import app.mad.libs.mageclient.framework.mvvm.DisposeBag
import app.mad.libs.mageclient.framework.mvvm.ViewModel
import app.mad.libs.mageclient.framework.mvvm.ViewModelProvider
import app.mad.libs.mageclient.framework.mvvm.disposed
import app.mad.libs.mageclient.framework.rx.ActivityIndicator
import app.mad.libs.mageclient.framework.rx.ErrorTracker
import app.mad.libs.mageclient.framework.rx.drive
import app.mad.libs.mageclient.framework.rx.errorDescription
import app.mad.libs.mageclient.framework.rx.flatMapSafe
import app.mad.libs.mageclient.framework.rx.takeLatestFrom
import app.mad.libs.mageclient.framework.rx.takeWhenTrue
import app.mad.libs.mageclient.framework.rx.toBooleanObservable
import app.mad.libs.mageclient.framework.rx.trackActivity
import app.mad.libs.mageclient.framework.rx.trackError
import io.reactivex.Observable
import javax.inject.Inject

class ForgotPasswordViewModel constructor(
        private val parameter: ForgotPasswordParameter,
        private val customers: CustomersUseCase,
        private val connectivity: ConnectivityUseCase,
        private val router: ForgotPasswordRouter,
        private val validation: ValidationUseCase
) : ViewModel<ForgotPasswordViewModel.Input, ForgotPasswordViewModel.Output> {

    data class Input(
            val emails: Observable<String>,
            val sendAction: Observable<Unit>
    )

    data class Output(
            val emailValid: Observable<FormValidationResult.FieldValidationResult>,
            val connectivity: Observable<Boolean>,
            val activity: Observable<Boolean>,
            val errors: Observable<String>
    )

    override fun transform(input: Input, disposeBag: DisposeBag): Output {
        val connectivity = connectivity.isConnected()
        val activityTracker = ActivityIndicator()
        val errorTracker = ErrorTracker()
        /**
         * share() multicasts the taps, so the validation stream and the request chain below use
         * one upstream subscription instead of each subscribing to input.sendAction.
         */
        val sendAction = input.sendAction.share()
        val emails = input.emails.removeWhiteSpace()
        /**
         * This one stream both gates the request below, through sourcesValid, and is returned as
         * emailValid, so the view shows the same results that decide whether a request is sent.
         */
        val emailsValidationResults = validation.validate("Email", emails.emitOnAction(sendAction), FormField.FieldType.Email)
        val areCredentialsValid = ValidationRx.sourcesValid(emailsValidationResults)

        /**
         * Gates run in this order: a tap must pass the connectivity check, then the validity
         * check, and only then is it paired with the latest email.
         */
        val result = sendAction
                .takeWhenConnected(connectivity)
                .takeWhenTrue(areCredentialsValid)
                .takeLatestFrom(emails)
                .flatMapSafe { email ->
                    customers
                            .requestResetPasswordEmail(email)
                            .trackError(errorTracker)
                            .trackActivity(activityTracker)
                            .toBooleanObservable()
                }
                .filter { it }
                .drive {
                    router.goTo(ForgotPasswordRoute.ForgotPasswordSuccessScreen)
                }

        /**
         * Without this the chain is not disposed along with disposeBag.
         */
        result.disposed(disposeBag)

        // Activity and errors
        val activity = activityTracker.observe()
        val errors = errorTracker.errorDescription()

        /**
         * The connectivity stream returned here is the same one that gates the request above.
         */
        return Output(emailsValidationResults, connectivity, activity, errors)
    }

    class ForgotPasswordViewModelProvider @Inject constructor() : ViewModelProvider<ForgotPasswordParameter, ForgotPasswordViewModel> {
        /**
         * These lateinit fields must be injected before viewModel is called, or reading them
         * throws.
         */
        @Inject protected lateinit var customers: CustomersUseCase
        @Inject protected lateinit var connectivity: ConnectivityUseCase
        @Inject protected lateinit var router: ForgotPasswordRouter
        @Inject protected lateinit var validation: ValidationUseCase

        /**
         * Each call builds a new view model, and all of them share the injected instances.
         */
        override fun viewModel(param: ForgotPasswordParameter) =
                ForgotPasswordViewModel(param, customers, connectivity, router, validation)
    }
}
