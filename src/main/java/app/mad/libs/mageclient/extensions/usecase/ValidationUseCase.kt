package app.mad.libs.mageclient.extensions.usecase

import app.mad.libs.domain.entities.validation.FormField
import app.mad.libs.domain.entities.validation.FormValidationResult.FieldValidationResult
import app.mad.libs.domain.usecases.ValidationUseCase
import app.mad.libs.mageclient.framework.rx.takeLatestFrom
import io.reactivex.Observable

/**
 * Validates each value of input as a field of the given type. It starts with Empty, so a form
 * combined from several fields has a state before any action; callers drop that first result with
 * skip(1) where it must not show.
 */
fun ValidationUseCase.validate(
    fieldName: String,
    input: Observable<String>,
    type: FormField.FieldType,
    required: Boolean = true,
    min: Int? = null,
    max: Int? = null
): Observable<FieldValidationResult> =
    input
        .switchMapSingle { value -> validateField(FormField(fieldName, type, value, required, min, max)) }
        .startWith(FieldValidationResult.Empty(fieldName))

/**
 * Emits the latest value each time the action fires, and nothing while the value only changes.
 */
fun <T : Any, A : Any> Observable<T>.emitOnAction(action: Observable<A>): Observable<T> = action.takeLatestFrom(this)

/**
 * Drops the whitespace around each value.
 */
fun Observable<String>.removeWhiteSpace(): Observable<String> = map { it.trim() }
