/*
 * Checks whether an email address can still be used: blank values are settled locally as Required
 * or Empty, and any other value is sent to the customers repository, whose boolean answer becomes
 * Valid or Invalid with EmailNotAvailable.
 */
package app.mad.libs.mageplatform.util.validation.validators

import app.mad.libs.domain.entities.validation.FormValidationResult.FieldValidationResult
import app.mad.libs.domain.entities.validation.FormValidationResult.FieldValidationResult.Empty
import app.mad.libs.domain.entities.validation.FormValidationResult.FieldValidationResult.Invalid
import app.mad.libs.domain.entities.validation.FormValidationResult.FieldValidationResult.Valid
import app.mad.libs.domain.entities.validation.ValidationError.EmailNotAvailable
import app.mad.libs.domain.entities.validation.ValidationError.Required
import app.mad.libs.mageplatform.repositories.customer.CustomersRepository
import app.mad.libs.mageplatform.repositories.customer.types.EmailAvailabilityRequest
import app.mad.libs.mageplatform.util.validation.Validator
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlin.text.isBlank

/**
 * Holds no state besides the repository; every non-blank call builds a new request, so no answer
 * is cached between calls.
 */
class EmailAvailableValidator(
    private val customersRepository: CustomersRepository
) : Validator {

    /**
     * Blank is tested on the raw value, so whitespace-only input counts as blank, while a
     * non-blank value goes into the request exactly as typed, spaces included.
     */
    override fun validate(
        fieldId: String,
        value: String,
        required: Boolean
    ): Single<FieldValidationResult> {
        // Blank cases emit at once, while the repository case emits later, after the lookup runs
        // on the io scheduler.
        return when {

            value.isBlank() && required -> Single.just(Invalid(fieldId, Required(fieldId)))
            value.isBlank() && !required -> Single.just(Empty(fieldId))
            else -> {
                // Only non-blank values reach the repository. The map runs on the main thread.
                // A failed lookup still emits a result, so a CompositeValidator holding this
                // validator emits too.
                EmailAvailabilityRequest(value)
                    .let(customersRepository::isEmailAvailable)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    // On error, the email is treated as available
                    .onErrorReturnItem(true)
                    .map { isAvailable ->
                        if (isAvailable) Valid(fieldId)
                        else Invalid(fieldId, EmailNotAvailable)
                    }
            }
        }
    }
}
