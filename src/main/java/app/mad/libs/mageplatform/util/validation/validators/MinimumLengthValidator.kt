/*
 * Checks a single text field against a fixed minimum length and emits the outcome as an already
 * completed Single, so it fits the same interface as asynchronous validators.
 */
package app.mad.libs.mageplatform.util.validation.validators

import app.mad.libs.domain.entities.validation.FormValidationResult.FieldValidationResult
import app.mad.libs.domain.entities.validation.FormValidationResult.FieldValidationResult.Empty
import app.mad.libs.domain.entities.validation.FormValidationResult.FieldValidationResult.Invalid
import app.mad.libs.domain.entities.validation.FormValidationResult.FieldValidationResult.Valid
import app.mad.libs.domain.entities.validation.ValidationError.Required
import app.mad.libs.domain.entities.validation.ValidationError.TooShort
import app.mad.libs.mageplatform.util.validation.Validator
import io.reactivex.Single

class MinimumLengthValidator(
    private val minimumLength: Int
) : Validator {

    override fun validate(fieldId: String, value: String, required: Boolean): Single<FieldValidationResult> {
        return when {
            // Whitespace-only input counts as blank, so it is reported as missing rather than too
            // short.
            value.isBlank() && required -> Single.just(Invalid(fieldId, Required(fieldId)))
            value.isBlank() && !required -> Single.just(Empty(fieldId))
            // Length includes any surrounding spaces and the bound is inclusive: with
            // minimumLength 8, "abcdefgh" passes and "abc" yields TooShort(8).
            value.length >= minimumLength -> Single.just(Valid(fieldId))
            else -> Single.just(Invalid(fieldId, TooShort(minimumLength)))
        }
    }
}
