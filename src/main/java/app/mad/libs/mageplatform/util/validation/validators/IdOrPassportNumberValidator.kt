/*
 * Accepts an ID or passport number on length alone: blank values give Required or Empty by the
 * required flag, values at least minimumLength characters long are Valid, and shorter ones are
 * Invalid with InvalidIdOrPassportNumber.
 */
package app.mad.libs.mageplatform.util.validation.validators

import app.mad.libs.domain.entities.validation.FormValidationResult.FieldValidationResult
import app.mad.libs.domain.entities.validation.FormValidationResult.FieldValidationResult.Empty
import app.mad.libs.domain.entities.validation.FormValidationResult.FieldValidationResult.Invalid
import app.mad.libs.domain.entities.validation.FormValidationResult.FieldValidationResult.Valid
import app.mad.libs.domain.entities.validation.ValidationError.InvalidIdOrPassportNumber
import app.mad.libs.domain.entities.validation.ValidationError.Required
import app.mad.libs.mageplatform.util.validation.Validator
import io.reactivex.Single
import kotlin.text.isBlank

class IdOrPassportNumberValidator(private val minimumLength: Int = 8) : Validator {

    override fun validate(
        fieldId: String,
        value: String,
        required: Boolean
    ): Single<FieldValidationResult> {
        return when {
            value.isBlank() && required ->
                Single.just(Invalid(fieldId, Required(fieldId)))
            value.isBlank() && !required ->
                Single.just(Empty(fieldId))
            // Length counts every character, spaces included, with no format check; with the
            // default of 8, "AB12345" (7) fails and "AB123456" (8) passes.
            value.length >= minimumLength ->
                Single.just(Valid(fieldId))
            else ->
                Single.just(Invalid(fieldId, InvalidIdOrPassportNumber))
        }
    }
}
