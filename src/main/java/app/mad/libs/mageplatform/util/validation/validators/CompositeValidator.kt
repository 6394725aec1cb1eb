/*
 * Runs every wrapped validator on the same field, value and required flag, zips their results, and
 * reports the first Invalid in list order, not completion order; if any source errors, the zip
 * errors.
 */
package app.mad.libs.mageplatform.util.validation.validators

import app.mad.libs.domain.entities.validation.FormValidationResult.FieldValidationResult
import app.mad.libs.domain.entities.validation.FormValidationResult.FieldValidationResult.Invalid
import app.mad.libs.domain.entities.validation.FormValidationResult.FieldValidationResult.Valid
import app.mad.libs.mageplatform.util.validation.Validator
import io.reactivex.Single

class CompositeValidator(private val validators: List<Validator>) : Validator {

    override fun validate(
        fieldId: String,
        value: String,
        required: Boolean
    ): Single<FieldValidationResult> {

        // An empty list short-circuits to Valid, and a field where every validator returns Empty
        // also ends as Valid.
        if (validators.isEmpty()) return Single.just(Valid(fieldId))

        // The first invalid result wins; otherwise the field is valid
        return Single.zip(
            validators.map { it.validate(fieldId, value, required) }
        ) { results ->
            results.find { it is Invalid } as? FieldValidationResult
                ?: Valid(fieldId)
        }
    }
}
