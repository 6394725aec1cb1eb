/*
 * Maps each form field type to a configured Validator and builds a new instance on every call, so
 * no validator state is shared between fields. The when has no else branch, so every FieldType
 * needs a mapping here. Only two validators use the injected dependencies. Sign-up email wraps an
 * availability check on the customers repository, and meter number wraps one on the MRP money use
 * case. Some types share the same validator: Name and NonEmptyString both only require one
 * character, and Date and DateOfBirth share one format.
 */
package app.mad.libs.mageplatform.util.validation

import app.mad.libs.domain.entities.validation.FormField
import app.mad.libs.mageplatform.repositories.customer.CustomersRepository
import app.mad.libs.mageplatform.usecases.MrpMoneyUseCase
import app.mad.libs.mageplatform.util.validation.validators.AddressLineNoPoBoxValidator
import app.mad.libs.mageplatform.util.validation.validators.AddressLineValidator
import app.mad.libs.mageplatform.util.validation.validators.AmountRangeValidator
import app.mad.libs.mageplatform.util.validation.validators.CreditCardValidator
import app.mad.libs.mageplatform.util.validation.validators.DateValidator
import app.mad.libs.mageplatform.util.validation.validators.EmailAvailableValidator
import app.mad.libs.mageplatform.util.validation.validators.EmailValidator
import app.mad.libs.mageplatform.util.validation.validators.IdNumberValidator
import app.mad.libs.mageplatform.util.validation.validators.IdOrPassportNumberValidator
import app.mad.libs.mageplatform.util.validation.validators.MRPMoneyAccountValidator
import app.mad.libs.mageplatform.util.validation.validators.MeterNumberAvailableValidator
import app.mad.libs.mageplatform.util.validation.validators.MeterNumberValidator
import app.mad.libs.mageplatform.util.validation.validators.MinimumLengthValidator
import app.mad.libs.mageplatform.util.validation.validators.PasswordComplexityValidator
import app.mad.libs.mageplatform.util.validation.validators.PhoneNumberSAValidator
import app.mad.libs.mageplatform.util.validation.validators.PhoneNumberValidator
import app.mad.libs.mageplatform.util.validation.validators.SignUpEmailValidator
import javax.inject.Inject

/**
 * Both dependencies are passed only into the composed validators, SignUpEmail and MeterNumber.
 * Every other validator works from the string alone.
 */
class ValidatorFactory @Inject constructor(private val customersRepository: CustomersRepository,
                                           private val mrpMoneyUseCase: MrpMoneyUseCase) : ValidatorFactoryType {

    override fun makeValidator(type: FormField.FieldType): Validator {
        return when (type) {
            FormField.FieldType.Email -> EmailValidator()
            // Date and DateOfBirth are checked identically. Any change to DATE_FORMAT affects
            // both.
            FormField.FieldType.Date -> DateValidator(DATE_FORMAT)
            FormField.FieldType.CreditCard -> CreditCardValidator()
            FormField.FieldType.IdNumber -> IdNumberValidator()
            FormField.FieldType.IdNumberOrPassport -> IdOrPassportNumberValidator()
            FormField.FieldType.MRPMoneyAccountNumber -> MRPMoneyAccountValidator()
            FormField.FieldType.Password -> PasswordComplexityValidator(4, 8)
            FormField.FieldType.PhoneNumber -> PhoneNumberValidator()
            FormField.FieldType.PhoneNumberSA -> PhoneNumberSAValidator()
            // A minimum length of 1 matches the NonEmptyString mapping, so a name only has to be
            // non-empty.
            FormField.FieldType.Name -> MinimumLengthValidator(1)
            FormField.FieldType.DateOfBirth -> DateValidator(DATE_FORMAT)
            // The availability validator is passed first and the format validator second. Their
            // order is part of the SignUpEmailValidator constructor contract.
            FormField.FieldType.SignUpEmail -> SignUpEmailValidator(EmailAvailableValidator(customersRepository), EmailValidator())
            FormField.FieldType.NonEmptyString -> MinimumLengthValidator(1)
            FormField.FieldType.AddressLine -> AddressLineValidator()
            FormField.FieldType.AddressLineNoPoBox -> AddressLineNoPoBoxValidator()
            // AmountRangeValidator treats these bounds as inclusive and truncates decimals. For
            // example, "10.9" becomes 10 and passes, while "0.5" becomes 0 and fails.
            FormField.FieldType.AmountRange -> AmountRangeValidator(1, 10)
            // The meter validator takes a separate availability validator that depends on the MRP
            // money use case.
            FormField.FieldType.MeterNumber -> MeterNumberValidator(MeterNumberAvailableValidator(mrpMoneyUseCase))
        }
    }

    companion object {
        /**
         * A date pattern that includes a 24-hour time to the second, used by both date field
         * types.
         */
        const val DATE_FORMAT = "yyyy-MM-dd HH:mm:ss"
    }
}
