/*
 * Checks only whether a card field was filled in: a blank value is Invalid with Required when the
 * field is required and Empty otherwise, and any other value is Valid, with no check of digits,
 * length or format.
 */
package app.mad.libs.mageplatform.util.validation.validators

import app.mad.libs.domain.entities.validation.FormValidationResult.FieldValidationResult
import app.mad.libs.domain.entities.validation.FormValidationResult.FieldValidationResult.Empty
import app.mad.libs.domain.entities.validation.FormValidationResult.FieldValidationResult.Invalid
import app.mad.libs.domain.entities.validation.FormValidationResult.FieldValidationResult.Valid
import app.mad.libs.domain.entities.validation.ValidationError.Required
import app.mad.libs.mageplatform.util.validation.Validator
import io.reactivex.Single
import kotlin.text.isBlank

class CreditCardValidator : Validator {

    override fun validate(
        fieldId: String,
        value: String,
        required: Boolean
    ): Single<FieldValidationResult> {

        // Whitespace-only input counts as blank, so "   " on a required field gives Required.
        return when {
            value.isBlank() && required -> Single.just(
                Invalid(
                    fieldId,
                    Required(fieldId)
                )
            )
            value.isBlank() && !required -> Single.just(Empty(fieldId))
            else -> Single.just(Valid(fieldId))
        }
    }
}
