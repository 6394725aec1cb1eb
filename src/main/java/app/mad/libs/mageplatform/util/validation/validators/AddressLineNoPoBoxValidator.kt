/*
 * Validates one address line with the same rules as AddressLineValidator, but first rejects any
 * value that matches a PO-box pattern. Checks run in a fixed order, and the first failing check
 * decides the single error returned. Blank values come first, then the PO box, then length from 2
 * to 256, then the character pattern. Because the PO-box test runs before the others, a value such
 * as "b1" is rejected as a PO box, even though it would otherwise pass.
 */
package app.mad.libs.mageplatform.util.validation.validators

import app.mad.libs.domain.entities.validation.FormValidationResult
import app.mad.libs.domain.entities.validation.ValidationError
import app.mad.libs.mageplatform.util.validation.Validator
import io.reactivex.Single

class AddressLineNoPoBoxValidator : Validator {

    private val minimumLength = 2
    private val maximumLength = 256
    /**
     * The first character must be a letter or digit, followed by at least one letter, digit, space
     * or hyphen. A value ending in a period or containing a comma fails.
     */
    private val regex = Regex("^[0-9a-zA-Z][0-9a-zA-Z -]+$")
    /**
     * Matches the whole value, ignoring case, for example "PO Box 12", "box 5" or "#12".
     */
    private val regexPoBox =
        Regex("^ *((#\\d+)|((box|bin)[-. \\/\\\\]?\\d+)|(.*p[ \\.]? ?(o|0)[-. \\/\\\\]? *-?((box|bin)|b|(#|num)?\\d+))|(p(ost)? *(o(ff(ice)?)?)? *((box|bin)|b)? *\\d+)|(p *-?\\/?(o)? *-?box)|post office box|((box|bin)|b) *(number|num|#)? *\\d+|(num|number|#) *\\d+)$", RegexOption.IGNORE_CASE)

    override fun validate(
        fieldId: String,
        value: String,
        required: Boolean
    ): Single<FormValidationResult.FieldValidationResult> {
        return when {
            // isNullOrBlank also counts whitespace-only input as blank, so "   " is treated as
            // missing.
            value.isNullOrBlank() && required -> Single.just(
                FormValidationResult.FieldValidationResult.Invalid(
                    fieldId,
                    ValidationError.Required(fieldId)
                )
            )
            // An optional blank field reports Empty rather than Valid, so callers can tell that no
            // value was given.
            value.isNullOrBlank() && !required -> Single.just(
                FormValidationResult.FieldValidationResult.Empty(
                    fieldId
                )
            )
            // This runs before the length checks, so short PO-box forms such as "#1" get
            // PoBoxNotAllowed instead of a length or character error.
            regexPoBox.matches(value) -> Single.just(
                FormValidationResult.FieldValidationResult.Invalid(
                    fieldId,
                    ValidationError.PoBoxNotAllowed)
            )
            value.length < minimumLength -> Single.just(
                FormValidationResult.FieldValidationResult.Invalid(
                    fieldId,
                    ValidationError.TooShort(minimumLength)
                )
            )
            value.length > maximumLength -> Single.just(
                FormValidationResult.FieldValidationResult.Invalid(
                    fieldId,
                    ValidationError.TooLong(maximumLength)
                )
            )
            // This error is returned for any character outside letters, digits, spaces and
            // hyphens, including digits in the first position.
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
