/*
 * Runs a change-password form: three password text streams and an update tap become field
 * validation results, a match flag, a busy flag, error messages and a connectivity flag for the
 * view, and a successful change sends the user back. transform wires everything once per bind. The
 * submit chain is subscribed into the supplied dispose bag, while the other streams are handed
 * back in Output for the view to subscribe. The injected fields are lateinit, so injection must
 * finish before transform is called.
 */
package app.mad.libs.mageclient.screens.account.profile.changepassword

import app.mad.libs.domain.entities.validation.FormField
import app.mad.libs.domain.entities.validation.FormValidationResult.FieldValidationResult
import app.mad.libs.domain.usecases.ConnectivityUseCase
import app.mad.libs.domain.usecases.CustomersUseCase
import app.mad.libs.domain.usecases.ValidationUseCase
import app.mad.libs.mageclient.extensions.usecase.ValidationRx
import app.mad.libs.mageclient.extensions.usecase.removeWhiteSpace
import app.mad.libs.mageclient.extensions.usecase.takeWhenConnected
import app.mad.libs.mageclient.extensions.usecase.validate
import app.mad.libs.mageclient.framework.mvvm.DisposeBag
import app.mad.libs.mageclient.framework.mvvm.ViewModel
import app.mad.libs.mageclient.framework.mvvm.disposedBy
import app.mad.libs.mageclient.framework.rx.ActivityIndicator
import app.mad.libs.mageclient.framework.rx.ErrorTracker
import app.mad.libs.mageclient.framework.rx.drive
import app.mad.libs.mageclient.framework.rx.flatMapSafe
import app.mad.libs.mageclient.framework.rx.mapIfNotNull
import app.mad.libs.mageclient.framework.rx.takeLatestFrom
import app.mad.libs.mageclient.framework.rx.takeWhenTrue
import app.mad.libs.mageclient.framework.rx.toBooleanObservable
import app.mad.libs.mageclient.framework.rx.trackActivity
import app.mad.libs.mageclient.framework.rx.trackError
import io.reactivex.Observable
import io.reactivex.rxkotlin.Observables
import javax.inject.Inject

class ChangePasswordViewModel @Inject constructor() :
    ViewModel<ChangePasswordViewModel.Input, ChangePasswordViewModel.Output> {

    @Inject protected lateinit var router: ChangePasswordRouter
    @Inject protected lateinit var customersUseCase: CustomersUseCase
    @Inject protected lateinit var validation: ValidationUseCase
    @Inject protected lateinit var connectivityUseCase: ConnectivityUseCase

    data class Input(
        val viewStarted: Observable<Unit>,
        val updateClicked: Observable<Unit>,
        val oldPassUpdates: Observable<String>,
        val newPassUpdates: Observable<String>,
        val confirmPassUpdates: Observable<String>
    )

    data class Output(
        val isBusy: Observable<Boolean>,
        val errors: Observable<String>,
        val oldPassValid: Observable<FieldValidationResult>,
        val newPassValid: Observable<FieldValidationResult>,
        val confirmPassValid: Observable<FieldValidationResult>,
        val confirmPassMatches: Observable<Boolean>,
        val connected: Observable<Boolean>
    )

    override fun transform(input: Input, disposeBag: DisposeBag): Output {
        val loading = ActivityIndicator(false)
        val errorTracker = ErrorTracker()
        val connected = connectivityUseCase.isConnected()

        val updateClicked = input.updateClicked.share()

        /**
         * Emits only after both the old and the new password have emitted at least once; each tap
         * submits the latest (old, new) pair.
         */
        val oldNewPass =
            Observables.combineLatest(input.oldPassUpdates, input.newPassUpdates)

        /**
         * Shared because each stream feeds both its validator and the match check.
         */
        val newPassUpdates = input.newPassUpdates.share()
        val confirmPassUpdates = input.confirmPassUpdates.share()

        /**
         * The old password's result is only exposed in Output; formValid does not include it, so
         * it never blocks submission.
         */
        val oldPassValid = validation.validate(
            "Old Pass",
            input.oldPassUpdates.removeWhiteSpace(),
            FormField.FieldType.Name
        )
        val newPassValid = validation.validate(
            "New Pass",
            newPassUpdates.removeWhiteSpace(),
            FormField.FieldType.Password
        )
        val confirmPassValid = validation.validate(
            "Confirm Pass",
            confirmPassUpdates.removeWhiteSpace(),
            FormField.FieldType.Password
        )

        /**
         * startWith("") lets the match check run before the new password is typed. For example, an
         * empty confirmation matches (true), while confirmation "abc" against an untyped new
         * password gives false.
         */
        val confirmPassMatches = Observables
            .combineLatest(newPassUpdates.startWith(""), confirmPassUpdates)
            .map { (left, right) -> left == right }

        // Form is valid when both password fields pass validation and the confirmation matches
        val formValid = Observables
            .combineLatest(
                ValidationRx.sourcesValid(newPassValid, confirmPassValid),
                confirmPassMatches
            )
            .map { it.first && it.second }

        /**
         * A tap goes through only while connected and while the latest formValid is true;
         * otherwise it is dropped, not queued.
         */
        updateClicked
            .takeWhenConnected(connected)
            .takeWhenTrue(formValid)
            .takeLatestFrom(oldNewPass)
            .flatMapSafe {
                // The request toggles the shared busy indicator and reports failures to
                // errorTracker; only a true result reaches the router.
                customersUseCase.changePassword(it.first, it.second)
                    .trackActivity(loading)
                    .trackError(errorTracker)
                    .toBooleanObservable()
            }
            .filter { it }
            .drive { router.goBack() }
            .disposedBy(disposeBag)

        val isBusy = loading.observe()
        /**
         * Errors whose message is null are not shown.
         */
        val errors = errorTracker.observe().mapIfNotNull { it.message }

        return Output(
            isBusy = isBusy,
            errors = errors,
            oldPassValid = oldPassValid,
            newPassValid = newPassValid,
            confirmPassValid = confirmPassValid,
            confirmPassMatches = confirmPassMatches,
            connected = connected
        )
    }
}
