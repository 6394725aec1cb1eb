/*
 * Validates a phone number in two ways: values starting with +27 must match a strict pattern, and
 * everything else must pass a loose digits pattern plus a ten-character minimum.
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

class PhoneNumberValidator : Validator {
    /**
     * After +27 comes an optional 0, then nine digits starting non-zero, so "+27821234567" and
     * "+270821234567" both match.
     */
    private val southAfricaPhoneRegex = "^\\+270?[1-9][0-9]{8}$".toRegex()

    /**
     * Allows one optional prefix made of an opening bracket, plus sign, a single digit, dashes and
     * a closing bracket, followed only by digits; spaces are not accepted.
     */
    private val phoneRegex = "^(\\(?\\+?[0-9]-*\\)?)?[0-9]*$".toRegex()

    override fun validate(fieldId: String, value: String, required: Boolean): Single<FieldValidationResult> {
        return when {
            value.isBlank() && required -> Single.just(Invalid(fieldId, Required(fieldId)))
            value.isBlank() && !required -> Single.just(Empty(fieldId))
            value.startsWith("+27") && !value.matches(southAfricaPhoneRegex) ->
                Single.just(Invalid(fieldId, InvalidPhoneNumber))
            value.startsWith("+27") && value.matches(southAfricaPhoneRegex) ->
                Single.just(Valid(fieldId))
            // The length test counts prefix symbols too, so "(+1)555123" is exactly ten characters
            // and passes.
            value.matches(phoneRegex) && value.length >= 10 ->
                Single.just(Valid(fieldId))
            else ->
                Single.just(Invalid(fieldId, InvalidPhoneNumber))
        }
    }
}
