/*
 * Validates a date field against the pattern given at construction: blank values yield Required or
 * Empty depending on the required flag, and other values are Valid only if SimpleDateFormat can
 * parse them with that pattern, else Invalid with InvalidDate.
 */
package app.mad.libs.mageplatform.util.validation.validators

import app.mad.libs.domain.entities.validation.FormValidationResult.FieldValidationResult
import app.mad.libs.domain.entities.validation.FormValidationResult.FieldValidationResult.Empty
import app.mad.libs.domain.entities.validation.FormValidationResult.FieldValidationResult.Invalid
import app.mad.libs.domain.entities.validation.FormValidationResult.FieldValidationResult.Valid
import app.mad.libs.domain.entities.validation.ValidationError.InvalidDate
import app.mad.libs.domain.entities.validation.ValidationError.Required
import app.mad.libs.mageplatform.util.validation.Validator
import io.reactivex.Single
import java.text.ParseException
import java.text.SimpleDateFormat
import kotlin.text.isBlank

class DateValidator(private val format: String) : Validator {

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
            // Blank checks come first, so the parser never sees an empty or whitespace-only
            // string.
            validateDate(value) ->
                Single.just(Valid(fieldId))
            else ->
                Single.just(Invalid(fieldId, InvalidDate))
        }
    }

    /**
     * Builds a new SimpleDateFormat on every call, so no formatter instance is shared between
     * calls; only a ParseException maps to false.
     */
    private fun validateDate(value: String): Boolean {
        val formatter = SimpleDateFormat(format)

        return try {
            formatter.parse(value)
            true
        } catch (ex: ParseException) {
            false
        }
    }
}
