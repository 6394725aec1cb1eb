/*
 * Turns RxJava streams of field text into streams of FieldValidationResult tagged with a field id,
 * and folds several such streams into one Boolean stream through reduceToBoolean.
 */
package app.mad.libs.mageclient.extensions.usecase

import app.mad.libs.domain.entities.validation.FormValidationResult.FieldValidationResult
import app.mad.libs.domain.entities.validation.ValidationError

import io.reactivex.Observable

object ValidationRx {

    fun sourcesValid(vararg validationSources: Observable<FieldValidationResult>): Observable<Boolean> {
        // combineLatest emits only after every source has emitted once. After that, a change in
        // any one field re-reduces the latest results of all fields.
        return Observable.combineLatest(validationSources) { result ->
            FieldValidationResult.reduceToBoolean(result)
        }
    }

    fun custom(id: String,
               value: Observable<String>,
               check: (x: String, id: String) -> FieldValidationResult
    ): Observable<FieldValidationResult> {
        return value
            .map { check.invoke(it, id) }
    }

    fun notEmpty(id: String, value: Observable<String>): Observable<FieldValidationResult> {
        return custom(id, value) { str, id ->
            if (str.isNotEmpty()) {
                FieldValidationResult.Valid(id)
            } else {
                FieldValidationResult.Invalid(id, ValidationError.Required(id))
            }
        }
    }
}
