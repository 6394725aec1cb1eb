/*
 * Bundles one validation-result stream for each of the twelve address form fields, so a screen can
 * bind each field's error state separately. AddressValidation.validate builds these streams and
 * returns this holder inside its output, alongside a combined validity stream.
 */
package app.mad.libs.mageclient.screens.account.profile.addressbook.validation

import app.mad.libs.domain.entities.validation.FormValidationResult

import io.reactivex.Observable

/**
 * AddressValidation fills these parameters by position in exactly this order, so reordering them
 * here would silently swap fields.
 */
data class AddressFieldValidation(val addressLabelValid: Observable<FormValidationResult.FieldValidationResult>,
								  val firstNameValid: Observable<FormValidationResult.FieldValidationResult>,
								  val lastNameValid: Observable<FormValidationResult.FieldValidationResult>,
								  val emailValid: Observable<FormValidationResult.FieldValidationResult>,
								  val phoneValid: Observable<FormValidationResult.FieldValidationResult>,
								  val suburbValid: Observable<FormValidationResult.FieldValidationResult>,
								  val cityValid: Observable<FormValidationResult.FieldValidationResult>,
								  val postCodeValid: Observable<FormValidationResult.FieldValidationResult>,
								  val street1Valid: Observable<FormValidationResult.FieldValidationResult>,
								  val street2Valid: Observable<FormValidationResult.FieldValidationResult>,
								  val provinceValid: Observable<FormValidationResult.FieldValidationResult>,
								  val countryValid: Observable<FormValidationResult.FieldValidationResult>
)
