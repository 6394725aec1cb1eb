/*
 * Accepts only a ten-digit local number with a leading 0 and a non-zero second digit, with no
 * spaces or other symbols, and returns an immediately completed Single.
 */
package app.mad.libs.mageplatform.util.validation.validators

import app.mad.libs.domain.entities.validation.FormValidationResult.FieldValidationResult
import app.mad.libs.domain.entities.validation.FormValidationResult.FieldValidationResult.Empty
import app.mad.libs.domain.entities.validation.FormValidationResult.FieldValidationResult.Invalid
import app.mad.libs.domain.entities.validation.FormValidationResult.FieldValidationResult.Valid
import app.mad.libs.domain.entities.validation.ValidationError.InvalidPhoneNumber
import app.mad.libs.domain.entities.validation.ValidationError.Required
import app.mad.libs.mageplatform.util.validation.Validator
import io.reactivex.Single

class PhoneNumberSAValidator : Validator {
    /**
     * For example, "0821234567" matches, while "082 123 4567", "+27821234567" and "0021234567" do
     * not.
     */
    private val southAfricaPhoneRegex = "^0[1-9][0-9]{8}\$".toRegex()

    override fun validate(fieldId: String, value: String, required: Boolean): Single<FieldValidationResult> {
        return when {
            value.isBlank() && required -> Single.just(Invalid(fieldId, Required(fieldId)))
            value.isBlank() && !required -> Single.just(Empty(fieldId))
            // Blank input never reaches the pattern, so an optional empty field is reported as
            // Empty instead of as an invalid number.
            !value.matches(southAfricaPhoneRegex) -> Single.just(Invalid(fieldId, InvalidPhoneNumber))
            value.matches(southAfricaPhoneRegex) -> Single.just(Valid(fieldId))
            else -> Single.just(Invalid(fieldId, InvalidPhoneNumber))
        }
    }
}
