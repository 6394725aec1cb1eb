/*
 * The contract for checking one form field's string value, with the result emitted through an
 * RxJava Single.
 */
package app.mad.libs.mageplatform.util.validation

import app.mad.libs.domain.entities.validation.FormValidationResult
import io.reactivex.Single

interface Validator {
    fun validate(fieldId:String, value: String, required:Boolean): Single<FormValidationResult.FieldValidationResult>
}
