/*
 * Validates an identity number: a regular expression checks its shape, then a check digit computed
 * from the other digits must equal the final digit. Blank values give Required or Empty by the
 * required flag; other failures give InvalidIdNumber.
 */
package app.mad.libs.mageplatform.util.validation.validators

import app.mad.libs.domain.entities.validation.FormValidationResult.FieldValidationResult
import app.mad.libs.domain.entities.validation.FormValidationResult.FieldValidationResult.Empty
import app.mad.libs.domain.entities.validation.FormValidationResult.FieldValidationResult.Invalid
import app.mad.libs.domain.entities.validation.FormValidationResult.FieldValidationResult.Valid
import app.mad.libs.domain.entities.validation.ValidationError.InvalidIdNumber
import app.mad.libs.domain.entities.validation.ValidationError.Required
import app.mad.libs.mageplatform.util.validation.Validator
import io.reactivex.Single
import kotlin.text.Regex
import kotlin.text.isBlank

class IdNumberValidator : Validator {

    /**
     * Six digits shaped as year, month and a day valid for that month, with 0229 only after
     * two-digit years divisible by four, then seven digits, joined or split four-three by spaces
     * or hyphens.
     */
    private val idNumberRegex =
        Regex("(((\\d{2}((0[13578]|1[02])(0[1-9]|[12]\\d|3[01])|(0[13456789]|1[012])(0[1-9]|[12]\\d|30)|02(0[1-9]|1\\d|2[0-8])))|([02468][048]|[13579][26])0229))(( |-)(\\d{4})( |-)(\\d{3})|(\\d{7}))")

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
            validateIdNumber(value) ->
                Single.just(Valid(fieldId))
            else ->
                Single.just(Invalid(fieldId, InvalidIdNumber))
        }
    }

    /**
     * Will check if the ID number matches the Regex pattern and
     * will also check if the final digit of the value is equal to the generated Luhn Digit
     */
    private fun validateIdNumber(value: String): Boolean {
        // Separators are stripped before dropping the final digit, so both layouts give the check
        // the same twelve digits.
        return try {
            idNumberRegex.matches(value) &&
                    value.last().toString().toInt() == generateLuhnDigit(value.replace(" ", "").replace("-", "").dropLast(
                        1
                    ))
        } catch (e: Exception) {
            false
        }
    }

    /**
     * Doubles digits at odd indices, adds each product's digits, multiplies by nine and keeps the
     * last digit: "12" gives 1 + 4 = 5, then 45, so 5.
     */
    private fun generateLuhnDigit(input: String): Int {
        return input.indices
            .map { i ->
                val n = input[i].toString().toInt() * (1 + (i % 2))
                (n / 10) + (n % 10)
            }
            .sum()
            .let { it * 9 }
            .rem(10)
    }
}
