/*
 * Delegates every call unchanged to the injected availability validator, so its blank handling,
 * remote check and error-to-invalid rule apply as they are; it adds no checks of its own.
 */
package app.mad.libs.mageplatform.util.validation.validators

import app.mad.libs.domain.entities.validation.FormValidationResult.FieldValidationResult
import app.mad.libs.mageplatform.util.validation.Validator
import io.reactivex.Single

class MeterNumberValidator(
    private val meterNumberAvailableValidator: MeterNumberAvailableValidator
) : Validator {
    override fun validate(
        fieldId: String,
        value: String,
        required: Boolean
    ): Single<FieldValidationResult> {

        return meterNumberAvailableValidator.validate(fieldId, value, required)
    }
}
