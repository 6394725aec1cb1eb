/*
 * Validates a name field against a fixed inclusive length range of 2 to 256 characters, returning
 * an immediately completed Single with Required, Empty, TooShort, TooLong or Valid.
 */
package app.mad.libs.mageplatform.util.validation.validators

import app.mad.libs.domain.entities.validation.FormValidationResult.FieldValidationResult
import app.mad.libs.domain.entities.validation.FormValidationResult.FieldValidationResult.Empty
import app.mad.libs.domain.entities.validation.FormValidationResult.FieldValidationResult.Invalid
import app.mad.libs.domain.entities.validation.FormValidationResult.FieldValidationResult.Valid
import app.mad.libs.domain.entities.validation.ValidationError.Required
import app.mad.libs.domain.entities.validation.ValidationError.TooLong
import app.mad.libs.domain.entities.validation.ValidationError.TooShort
import app.mad.libs.mageplatform.util.validation.Validator
import io.reactivex.Single

class NameValidator : Validator {

    private val minimumLength = 2
    private val maximumLength = 256

    override fun validate(fieldId: String, value: String, required: Boolean): Single<FieldValidationResult> {
        return when {
            // Blank checks come first, so whitespace-only input is reported as missing rather than
            // too short.
            value.isBlank() && required -> Single.just(Invalid(fieldId, Required(fieldId)))
            value.isBlank() && !required -> Single.just(Empty(fieldId))
            // Length is measured on the raw value, so surrounding spaces count: " a" has length 2
            // and passes, while "a" yields TooShort(2).
            value.length < minimumLength -> Single.just(Invalid(fieldId, TooShort(minimumLength)))
            value.length > maximumLength -> Single.just(Invalid(fieldId, TooLong(maximumLength)))
            else -> Single.just(Valid(fieldId))
        }
    }
}
