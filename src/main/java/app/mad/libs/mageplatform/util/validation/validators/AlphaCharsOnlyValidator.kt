/*
 * Accepts only ASCII letters and spaces, starting with a letter and at least two characters long.
 * A blank value gives Required when the field is required and Empty otherwise. Every other value
 * is checked only against the pattern, with no separate length limit.
 */
package app.mad.libs.mageplatform.util.validation.validators

import app.mad.libs.domain.entities.validation.FormValidationResult
import app.mad.libs.domain.entities.validation.ValidationError
import app.mad.libs.mageplatform.util.validation.Validator
import io.reactivex.Single

class AlphaCharsOnlyValidator : Validator {

    /**
     * "ab cd" passes. "a" fails because + needs at least one more character, and "a-b", digits and
     * accented letters also fail.
     */
    private val regex = Regex("^[a-zA-Z][a-zA-Z ]+$")

    override fun validate(
        fieldId: String,
        value: String,
        required: Boolean
    ): Single<FormValidationResult.FieldValidationResult> {
        return when {
            value.isNullOrBlank() && required -> Single.just(
                FormValidationResult.FieldValidationResult.Invalid(
                    fieldId,
                    ValidationError.Required(fieldId)
                )
            )
            // Whitespace-only input counts as blank here, so it becomes Empty rather than failing
            // the pattern.
            value.isNullOrBlank() && !required -> Single.just(
                FormValidationResult.FieldValidationResult.Empty(
                    fieldId
                )
            )
            !regex.matches(value) -> Single.just(
                FormValidationResult.FieldValidationResult.Invalid(
                    fieldId,
                    ValidationError.AlphabetCharactersOnly
                )
            )
            else -> Single.just(FormValidationResult.FieldValidationResult.Valid(fieldId))
        }
    }
}
