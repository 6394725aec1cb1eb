package app.mad.libs.mageplatform.util.validation.validators

import app.mad.libs.domain.entities.validation.FormValidationResult.FieldValidationResult
import app.mad.libs.domain.entities.validation.FormValidationResult.FieldValidationResult.Empty
import app.mad.libs.domain.entities.validation.FormValidationResult.FieldValidationResult.Invalid
import app.mad.libs.domain.entities.validation.FormValidationResult.FieldValidationResult.Valid
import app.mad.libs.domain.entities.validation.ValidationError.MeterNumberNotValid
import app.mad.libs.domain.entities.validation.ValidationError.Required
import app.mad.libs.mageplatform.usecases.MrpMoneyUseCase
import app.mad.libs.mageplatform.util.validation.Validator
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlin.text.isBlank

class MeterNumberAvailableValidator(
    private val mrpMoneyUseCase: MrpMoneyUseCase
) : Validator {

    override fun validate(
        fieldId: String,
        value: String,
        required: Boolean
    ): Single<FieldValidationResult> {
        return when {

            value.isBlank() && required -> Single.just(Invalid(fieldId, Required(fieldId)))
            value.isBlank() && !required -> Single.just(Empty(fieldId))
            else -> {
                // Non-blank values go to the use case, and true maps to Valid. The map runs on the
                // main thread. A failed check is treated as unavailable, so anything waiting on
                // this result, such as a zip, still completes.
                mrpMoneyUseCase.validateMeterNumber(value)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    // On error, the meter number is reported as not valid
                    .onErrorReturnItem(false)
                    .map { isAvailable ->
                        if (isAvailable) Valid(fieldId)
                        else Invalid(fieldId, MeterNumberNotValid)
                    }
            }
        }
    }
}
