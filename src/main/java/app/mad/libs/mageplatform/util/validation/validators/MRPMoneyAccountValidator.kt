/*
 * Validates an account number field: blank values give Required or Empty by the required flag, and
 * any other value must be exactly ten ASCII digits to be Valid, else Invalid with
 * InvalidMrpMoneyAccountNumber. Every result is emitted immediately.
 */
package app.mad.libs.mageplatform.util.validation.validators

import app.mad.libs.domain.entities.validation.FormValidationResult.FieldValidationResult
import app.mad.libs.domain.entities.validation.FormValidationResult.FieldValidationResult.Empty
import app.mad.libs.domain.entities.validation.FormValidationResult.FieldValidationResult.Invalid
import app.mad.libs.domain.entities.validation.FormValidationResult.FieldValidationResult.Valid
import app.mad.libs.domain.entities.validation.ValidationError.InvalidMrpMoneyAccountNumber
import app.mad.libs.domain.entities.validation.ValidationError.Required
import app.mad.libs.mageplatform.util.validation.Validator
import io.reactivex.Single
import kotlin.text.Regex
import kotlin.text.isBlank

class MRPMoneyAccountValidator : Validator {

    /**
     * Exactly ten digits; the value is not trimmed, so "0123456789" passes but " 0123456789" or an
     * eleven-digit value fails.
     */
    private val accNumberRegex = Regex("^[0-9]{10,10}$")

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
            accNumberRegex.matches(value) ->
                Single.just(Valid(fieldId))
            else ->
                Single.just(Invalid(fieldId, InvalidMrpMoneyAccountNumber))
        }
    }
}
