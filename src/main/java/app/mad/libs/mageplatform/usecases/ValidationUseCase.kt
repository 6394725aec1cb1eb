/*
 * Sends each form field to a validator chosen by the field's type and returns that validator's
 * result as an RxJava Single. A new validator is built on every call, so no validator state
 * carries over between fields. Most validators need nothing beyond the field. The sign-up email
 * and meter number checks wrap validators that use the injected customers repository and MrpMoney
 * use case. The amount range check takes its bounds from the field.
 */
package app.mad.libs.mageplatform.usecases

import app.mad.libs.domain.entities.validation.FormField
import app.mad.libs.domain.entities.validation.FormField.FieldType
import app.mad.libs.domain.entities.validation.FormValidationResult.FieldValidationResult
import app.mad.libs.mageplatform.repositories.customer.CustomersRepository
import app.mad.libs.mageplatform.util.validation.ValidatorFactoryType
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
import app.mad.libs.mageplatform.util.validation.validators.NameValidator
import app.mad.libs.mageplatform.util.validation.validators.PasswordComplexityValidator
import app.mad.libs.mageplatform.util.validation.validators.PhoneNumberSAValidator
import app.mad.libs.mageplatform.util.validation.validators.PhoneNumberValidator
import app.mad.libs.mageplatform.util.validation.validators.SignUpEmailValidator
import io.reactivex.Single
import javax.inject.Inject

/**
 * Implements the domain ValidationUseCase. The customers repository is used only by the
 * SignUpEmail branch, and the MrpMoney use case only by the MeterNumber branch.
 */
class ValidationUseCase @Inject constructor(
  private val validatorFactory: ValidatorFactoryType,
  private val customersRepository: CustomersRepository,
  private val mrpMoneyUseCase: MrpMoneyUseCase
) : app.mad.libs.domain.usecases.ValidationUseCase {

  /**
   * The when is the returned expression and has no else branch, so it must cover every FieldType;
   * adding a type without a branch here breaks the build. Every branch passes the field's id,
   * value and required flag on unchanged.
   */
  override fun validateField(field: FormField): Single<FieldValidationResult> {
    return when (field.type) {
      FieldType.Email ->
        EmailValidator().validate(field.id, field.value, field.required)
      FieldType.Name ->
        NameValidator().validate(field.id, field.value, field.required)
      FieldType.CreditCard ->
        CreditCardValidator().validate(field.id, field.value, field.required)
      FieldType.Date ->
        DateValidator("24333").validate(field.id, field.value, field.required)
      FieldType.IdNumber ->
        IdNumberValidator().validate(field.id, field.value, field.required)
      FieldType.IdNumberOrPassport ->
        IdOrPassportNumberValidator().validate(field.id, field.value, field.required)
      FieldType.MRPMoneyAccountNumber ->
        MRPMoneyAccountValidator().validate(field.id, field.value, field.required)
      FieldType.Password ->
        PasswordComplexityValidator(4, 8).validate(field.id, field.value, field.required)
      FieldType.PhoneNumber ->
        PhoneNumberValidator().validate(field.id, field.value, field.required)
      FieldType.PhoneNumberSA ->
        PhoneNumberSAValidator().validate(field.id, field.value, field.required)
      // DateOfBirth gets the same DateValidator setup as Date, so both field types are checked by
      // identical rules.
      FieldType.DateOfBirth ->
        DateValidator("24333").validate(field.id, field.value, field.required)
      // Joins an EmailAvailableValidator, which is given the customers repository, with a plain
      // EmailValidator. How the two outcomes are combined into one result is decided inside
      // SignUpEmailValidator.
      FieldType.SignUpEmail -> SignUpEmailValidator(
          EmailAvailableValidator(customersRepository),
          EmailValidator()
      ).validate(field.id, field.value, field.required)
      FieldType.NonEmptyString -> MinimumLengthValidator(1).validate(field.id, field.value, field.required)
      FieldType.AddressLine -> AddressLineValidator().validate(field.id, field.value, field.required)
      FieldType.AddressLineNoPoBox -> AddressLineNoPoBoxValidator().validate(field.id, field.value, field.required)
      // The bounds are read from the field itself, so each AmountRange field carries its own
      // minValue and maxValue and this class holds no range.
      FieldType.AmountRange ->
        AmountRangeValidator(field.minValue, field.maxValue).validate(field.id, field.value, field.required)
      // The meter number check is handed a MeterNumberAvailableValidator built on the injected
      // MrpMoney use case, so this branch depends on that use case.
      FieldType.MeterNumber ->
        MeterNumberValidator( MeterNumberAvailableValidator(mrpMoneyUseCase)).validate(field.id, field.value, field.required)
    }
  }
}
