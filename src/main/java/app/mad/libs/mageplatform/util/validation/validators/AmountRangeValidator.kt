/*
 * Checks that a numeric string falls within an inclusive integer range. Blank input gives Required
 * or Empty, depending on the flag. If either bound is null, any non-blank value is Valid, even one
 * that is not a number.
 */
package app.mad.libs.mageplatform.util.validation.validators

import app.mad.libs.domain.entities.validation.FormValidationResult
import app.mad.libs.domain.entities.validation.ValidationError
import app.mad.libs.mageplatform.util.validation.Validator
import io.reactivex.Single

class AmountRangeValidator(
    private val minValue: Int?,
    private val maxValue: Int?
) : Validator {
    override fun validate(
        fieldId: String,
        value: String,
        required: Boolean
    ) : Single<FormValidationResult.FieldValidationResult> = when {
        value.isNullOrBlank() && required -> Single.just(FormValidationResult.FieldValidationResult.Invalid(fieldId, ValidationError.Required(fieldId)))
        value.isNullOrBlank() && !required -> Single.just(FormValidationResult.FieldValidationResult.Empty(fieldId))

        // The range applies only when both bounds are given. A single bound is ignored and the
        // else branch returns Valid.
        minValue != null && maxValue != null -> {
            val range = minValue..maxValue

            // Parsed as a Double and then truncated toward zero. With 1..10, "10.9" becomes 10 and
            // is valid, "0.9" becomes 0 and is invalid, and "abc" becomes null and gets
            // NotInRange.
            val valueToCheck = value.toDoubleOrNull()?.toInt()
            if (valueToCheck == null || !range.contains(valueToCheck)) {
                Single.just(FormValidationResult.FieldValidationResult.Invalid(fieldId, ValidationError.NotInRange(minValue, maxValue)))
            } else {
                Single.just(FormValidationResult.FieldValidationResult.Valid(fieldId))
            }
        }

        else -> Single.just(FormValidationResult.FieldValidationResult.Valid(fieldId))
    }
}
