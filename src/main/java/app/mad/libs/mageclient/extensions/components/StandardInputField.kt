/*
 * Maps form validation results onto the two input field types and exposes their UI events as Rx
 * observables. A FieldValidationResult comes in through setValidationResult, or as a stream
 * through bindInTextValidation. setupValidation then picks one of four display states: Empty,
 * Valid, Invalid, or the initial state for anything else. Only the Valid and initial states touch
 * the tick, while the error states set a message and leave the tick as it was. The
 * StandardInputField and AutocompleteInputField paths are parallel copies, so a change to one
 * state must be made in both.
 */
package app.mad.libs.mageclient.extensions.components

import android.view.inputmethod.EditorInfo
import app.mad.libs.domain.entities.validation.FormValidationResult
import app.mad.libs.mageclient.R
import app.mad.libs.mageclient.extensions.errors.userErrorString
import app.mad.libs.mageclient.framework.mvvm.DisposeBag
import app.mad.libs.mageclient.framework.mvvm.disposed
import app.mad.libs.mageclient.framework.rx.drive
import app.mad.libs.mageclient.framework.rx.mapToUnit
import app.mad.libs.uicomponents.input.AutocompleteInputField
import app.mad.libs.uicomponents.input.StandardInputField
import com.jakewharton.rxbinding3.view.clicks
import com.jakewharton.rxbinding3.widget.editorActionEvents
import com.jakewharton.rxbinding3.widget.textChanges
import io.reactivex.Observable
import kotlin.Unit

/**
 * Public entry point that only delegates, so all state logic lives in the private overload chosen
 * by the receiver type.
 */
fun StandardInputField.setValidationResult(
    validationResult: FormValidationResult.FieldValidationResult
) = setupValidation(this, validationResult)

private fun setupValidation(
    field: StandardInputField,
    validationResult: FormValidationResult.FieldValidationResult
) {
    // Any result that is not Empty, Valid or Invalid falls to the initial state, which hides the
    // tick and clears the error.
    when (validationResult) {
        is FormValidationResult.FieldValidationResult.Empty -> showEmptyValidationState(field)
        is FormValidationResult.FieldValidationResult.Valid -> showValidValidationState(field)
        is FormValidationResult.FieldValidationResult.Invalid -> showInvalidValidationState(
            field,
            validationResult.error.userErrorString(field.context)
        )
        else -> showInitialValidationState(field)
    }
}

private fun showInitialValidationState(field: StandardInputField) = with(field) {
    hideTick()
    resetError()
}

private fun showEmptyValidationState(field: StandardInputField) = with(field) {
    // An optional field treats Empty like the initial state, so it shows neither error nor tick; a
    // required field shows the empty-field string resource instead.
    if (!isOptional()) {
        error(field.context.getString(R.string.empty_reqiuired_field_error))
    } else {
        showInitialValidationState(field)
    }
}

/**
 * The tick is shown before the error is reset, so a field that was just Invalid ends up with the
 * tick and no message.
 */
private fun showValidValidationState(field: StandardInputField) = with(field) {
    showTick()
    resetError()
}

private fun showInvalidValidationState(field: StandardInputField, error: String) = with(field) {
    error(error)
}

/**
 * Mirrors the StandardInputField path step for step with the same four states and the same
 * optional check.
 */
fun AutocompleteInputField.setValidationResult(
    validationResult: FormValidationResult.FieldValidationResult
) = setupValidation(this, validationResult)

private fun setupValidation(
    field: AutocompleteInputField,
    validationResult: FormValidationResult.FieldValidationResult
) {
    when (validationResult) {
        is FormValidationResult.FieldValidationResult.Empty -> showEmptyValidationState(field)
        is FormValidationResult.FieldValidationResult.Valid -> showValidValidationState(field)
        is FormValidationResult.FieldValidationResult.Invalid -> showInvalidValidationState(
            field,
            validationResult.error.userErrorString(field.context)
        )
        else -> showInitialValidationState(field)
    }
}

private fun showInitialValidationState(field: AutocompleteInputField) = with(field) {
    hideTick()
    resetError()
}

private fun showEmptyValidationState(field: AutocompleteInputField) = with(field) {
    if (!isOptional()) {
        error(field.context.getString(R.string.empty_reqiuired_field_error))
    } else {
        showInitialValidationState(field)
    }
}

private fun showValidValidationState(field: AutocompleteInputField) = with(field) {
    showTick()
    resetError()
}

private fun showInvalidValidationState(field: AutocompleteInputField, error: String) = with(field) {
    error(error)
}

/**
 * RxBinding's textChanges emits the current text on subscription and then each edit; the map turns
 * each CharSequence into a String.
 */
fun StandardInputField.textChanges(): Observable<String> =
    editText().textChanges().map { it.toString() }

fun AutocompleteInputField.textChanges(): Observable<String> =
    editText().textChanges().map { it.toString() }

fun StandardInputField.countryCodeClicked(): Observable<Unit> = countryCodeContainer.clicks()

/**
 * Only editor actions whose id is IME_ACTION_DONE pass the predicate and are emitted; mapToUnit
 * drops the event so subscribers just get a signal.
 */
fun StandardInputField.donePressed(): Observable<Unit> =
    editText().editorActionEvents { it.actionId == EditorInfo.IME_ACTION_DONE }.mapToUnit()

/**
 * skip(1) drops the first result, so nothing is shown until a second emission arrives. For
 * example, a required field whose stream starts with Empty gets no error for that first Empty,
 * only for a later one. The subscription is added to disposeBag, which ties its lifetime to that
 * bag.
 */
fun StandardInputField.bindInTextValidation(
    validationResult: Observable<FormValidationResult.FieldValidationResult>,
    disposeBag: DisposeBag
) {
    validationResult
        .skip(1)
        .drive { setValidationResult(it) }
        .disposed(disposeBag)
}

/**
 * Same first-emission skip and disposeBag ownership as the StandardInputField version.
 */
fun AutocompleteInputField.bindInTextValidation(
    validationResult: Observable<FormValidationResult.FieldValidationResult>,
    disposeBag: DisposeBag
) {
    validationResult
        .skip(1)
        .drive { setValidationResult(it) }
        .disposed(disposeBag)
}
