/*
 * Validates one address line and emits exactly one result. A blank value gives Required or Empty,
 * depending on the required flag. Otherwise the value must be 2 to 256 characters long, start with
 * a letter or digit and contain only letters, digits, spaces and hyphens.
 */
package app.mad.libs.mageplatform.util.validation.validators

import app.mad.libs.domain.entities.validation.FormValidationResult
import app.mad.libs.domain.entities.validation.ValidationError
import app.mad.libs.mageplatform.util.validation.Validator
import io.reactivex.Single

class AddressLineValidator : Validator {

    private val minimumLength = 2
    private val maximumLength = 256
    /**
     * The + quantifier already requires at least two characters, but the length checks run first
     * and give a more specific error.
     */
    private val regex = Regex("^[0-9a-zA-Z][0-9a-zA-Z -]+$")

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
            value.isNullOrBlank() && !required -> Single.just(
                FormValidationResult.FieldValidationResult.Empty(
                    fieldId
                )
            )
            // Ordered before the pattern, so a single "A" reports TooShort rather than a character
            // error.
            value.length < minimumLength -> Single.just(
                FormValidationResult.FieldValidationResult.Invalid(
                    fieldId,
                    ValidationError.TooShort(minimumLength)
                )
            )
            // A 257-character value gets TooLong even if every character is allowed.
            value.length > maximumLength -> Single.just(
                FormValidationResult.FieldValidationResult.Invalid(
                    fieldId,
                    ValidationError.TooLong(maximumLength)
                )
            )
            // This catches punctuation such as commas, periods and slashes, and also a space or
            // hyphen in the first position.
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
