/*
 * Combines a format check with an availability check for the same email, reporting the format
 * result unless it is Valid, in which case the availability result is used.
 */
package app.mad.libs.mageplatform.util.validation.validators

import app.mad.libs.domain.entities.validation.FormValidationResult.FieldValidationResult
import app.mad.libs.mageplatform.util.validation.Validator
import io.reactivex.Single

class SignUpEmailValidator(
    private val emailAvailableValidator: EmailAvailableValidator,
    private val emailValidator: EmailValidator
) : Validator {
    override fun validate(fieldId: String, value: String, required: Boolean): Single<FieldValidationResult> {
        // zipWith subscribes to both Singles, so the availability check runs even for malformed
        // input, and an error from either one fails the combined result.
        return emailValidator.validate(fieldId, value, required).zipWith(
            emailAvailableValidator.validate(fieldId, value, required)
        ) { emailValidationResult, emailAvailableResult ->
            if (emailValidationResult is FieldValidationResult.Valid) {
                emailAvailableResult
            } else {
                emailValidationResult
            }
        }
    }
}
