/*
 * Domain contract for checking form input one field at a time; each check completes once,
 * asynchronously, as an Rx Single.
 */
package app.mad.libs.domain.usecases

import app.mad.libs.domain.entities.validation.FormField
import app.mad.libs.domain.entities.validation.FormValidationResult.FieldValidationResult
import io.reactivex.Single

interface ValidationUseCase {
    /**
     * Checks one field against the rules of its type; the result carries the field's id.
     */
    fun validateField(field: FormField): Single<FieldValidationResult>
}
