/*
 * Validates one form field as an e-mail address, always answering at once through Single.just and
 * never with an error. The blank checks run first, so whitespace-only input counts as missing
 * rather than malformed.
 */
package app.mad.libs.mageplatform.util.validation.validators

import android.util.Patterns
import app.mad.libs.domain.entities.validation.FormValidationResult.FieldValidationResult
import app.mad.libs.domain.entities.validation.FormValidationResult.FieldValidationResult.Empty
import app.mad.libs.domain.entities.validation.FormValidationResult.FieldValidationResult.Invalid
import app.mad.libs.domain.entities.validation.FormValidationResult.FieldValidationResult.Valid
import app.mad.libs.domain.entities.validation.ValidationError.InvalidEmail
import app.mad.libs.domain.entities.validation.ValidationError.Required
import app.mad.libs.mageplatform.util.validation.Validator
import io.reactivex.Single

/**
 * Checks the format of an e-mail address against Android's e-mail address pattern; surrounding
 * spaces make it invalid.
 */
class EmailValidator : Validator {
    override fun validate(fieldId: String, value: String, required: Boolean): Single<FieldValidationResult> {
        return when {
            // Required carries the field id, while InvalidEmail below carries none.
            value.isBlank() && required -> Single.just(Invalid(fieldId, Required(fieldId)))
            value.isBlank() && !required -> Single.just(Empty(fieldId))
            Patterns.EMAIL_ADDRESS.matcher(value).matches() -> Single.just(Valid(fieldId))
            else -> Single.just(Invalid(fieldId, InvalidEmail))
        }
    }
}
