/*
 * Validates a password in a fixed order: presence, no leading or trailing space, a minimum length,
 * then a character-class check, returning the first failure as an immediately completed Single.
 * The length and class checks both report PasswordTooWeak, carrying minimumLength or requiredLevel
 * respectively, so callers cannot tell them apart by error type alone.
 */
package app.mad.libs.mageplatform.util.validation.validators

import app.mad.libs.domain.entities.validation.FormValidationResult.FieldValidationResult
import app.mad.libs.domain.entities.validation.FormValidationResult.FieldValidationResult.Empty
import app.mad.libs.domain.entities.validation.FormValidationResult.FieldValidationResult.Invalid
import app.mad.libs.domain.entities.validation.FormValidationResult.FieldValidationResult.Valid
import app.mad.libs.domain.entities.validation.ValidationError.BeginsWithSpace
import app.mad.libs.domain.entities.validation.ValidationError.EndsWithSpace
import app.mad.libs.domain.entities.validation.ValidationError.PasswordTooWeak
import app.mad.libs.domain.entities.validation.ValidationError.Required
import app.mad.libs.mageplatform.util.validation.Validator
import io.reactivex.Single

class PasswordComplexityValidator(
    private val requiredLevel: Int,
    private val minimumLength: Int
) : Validator {

    /**
     * Each pattern matches the whole string when at least one character of its class appears
     * anywhere; the last class is anything outside ASCII letters and digits.
     */
    private val containsNumberRegex = ".*[0-9]+.*".toRegex()
    private val containsUppercaseCharRegex = ".*[A-Z]+.*".toRegex()
    private val containsLowercaseCharRegex = ".*[a-z]+.*".toRegex()
    private val containsNonAlphaNumericRegex = ".*[^a-zA-Z0-9]+.*".toRegex()

    override fun validate(fieldId: String, value: String, required: Boolean): Single<FieldValidationResult> {
        return when {
            value.isBlank() && required -> Single.just(Invalid(fieldId, Required(fieldId)))
            value.isBlank() && !required -> Single.just(Empty(fieldId))
            // Indexing is reached only after the blank checks, so the value has at least one
            // character here.
            value[0] == ' ' -> Single.just(Invalid(fieldId, BeginsWithSpace))
            value[value.length - 1] == ' ' -> Single.just(Invalid(fieldId, EndsWithSpace))
            value.length < minimumLength -> Single.just(Invalid(fieldId, PasswordTooWeak(minimumLength)))
            validatePasswordComplexity(value) -> Single.just(Valid(fieldId))
            else -> Single.just(Invalid(fieldId, PasswordTooWeak(requiredLevel)))
        }
    }

    // Counts the character classes up to the required level; all of them must be present.
    private fun validatePasswordComplexity(value: String): Boolean {
        return with(value) {
            var passwordComplexity = 0

            // Classes are tested in the fixed order digit, uppercase, lowercase, other, and
            // requiredLevel decides how many of them are demanded. At level 3, "abc12345" scores 2
            // (no uppercase) and fails, while "Abc12345" scores 3 and passes; at level 0 every
            // value passes.
            if (value.matches(containsNumberRegex) && requiredLevel >= 1) {
                passwordComplexity += 1
            }
            if (value.matches(containsUppercaseCharRegex) && requiredLevel >= 2) {
                passwordComplexity += 1
            }
            if (value.matches(containsLowercaseCharRegex) && requiredLevel >= 3) {
                passwordComplexity += 1
            }
            if (value.matches(containsNonAlphaNumericRegex) && requiredLevel >= 4) {
                passwordComplexity += 1
            }
            passwordComplexity == requiredLevel
        }
    }

    companion object {
        const val MAXIMUM_LENGTH = 256
    }
}
