/*
 * Turns address form input streams into per-field validation-result streams. Each field's input is
 * paired with the save action through emitOnAction before it is validated. The streams go into an
 * AddressFieldValidation. All except the address label and the second street line are also
 * combined by ValidationRx.sourcesValid into one overall-validity stream. With shouldSkip set,
 * each stream drops its first result for each subscription unless that result is Empty.
 */
package app.mad.libs.mageclient.screens.account.profile.addressbook.validation

import app.mad.libs.domain.entities.validation.FormField
import app.mad.libs.domain.entities.validation.FormValidationResult
import app.mad.libs.domain.usecases.ValidationUseCase
import app.mad.libs.mageclient.extensions.usecase.ValidationRx
import app.mad.libs.mageclient.extensions.usecase.emitOnAction
import app.mad.libs.mageclient.extensions.usecase.validate
import app.mad.libs.mageclient.framework.rx.Nullable
import app.mad.libs.mageclient.framework.rx.mapIfNotNull
import app.mad.libs.mageclient.framework.rx.passWhenNotNull

import io.reactivex.Observable

/**
 * The object holds no state, so each call builds fresh streams and nothing is shared between
 * calls.
 */
object AddressValidation {


	/**
	 * shouldSkip defaults to false, and then every result stream is returned exactly as validate
	 * produces it.
	 */
	fun validate(fieldInput: AddressFieldInput, saveAction: Observable<Unit>, validation: ValidationUseCase, shouldSkip: Boolean = false): AddressValidationOutput {
		// addressLabel and street2 are the only fields given the extra false argument. They are
		// also the only two left out of sourcesValid below.
		val addressLabelValid = validation.validate("addressLabel", fieldInput.addressLabelUpdated.emitOnAction(saveAction), FormField.FieldType.AddressLine, false).skipFirstIfNotEmpty(shouldSkip)
		val firstNameValid = validation.validate("firstName", fieldInput.firstNameUpdated.emitOnAction(saveAction), FormField.FieldType.AddressLine).skipFirstIfNotEmpty(shouldSkip)
		val lastNameValid = validation.validate("lastName", fieldInput.lastNameUpdated.emitOnAction(saveAction), FormField.FieldType.AddressLine).skipFirstIfNotEmpty(shouldSkip)
		val emailValid = validation.validate("email", fieldInput.emailUpdated.emitOnAction(saveAction), FormField.FieldType.Email).skipFirstIfNotEmpty(shouldSkip)
		val phoneValid = validation.validate("phone", fieldInput.phoneUpdated.emitOnAction(saveAction), FormField.FieldType.PhoneNumber).skipFirstIfNotEmpty(shouldSkip)
		val suburbValid = validation.validate("suburb", fieldInput.suburbUpdated.emitOnAction(saveAction), FormField.FieldType.AddressLine).skipFirstIfNotEmpty(shouldSkip)
		val cityValid = validation.validate("city", fieldInput.cityUpdated.emitOnAction(saveAction), FormField.FieldType.AddressLine).skipFirstIfNotEmpty(shouldSkip)
		val postCodeValid = validation.validate("postCode", fieldInput.postCodeUpdated.emitOnAction(saveAction), FormField.FieldType.Name).skipFirstIfNotEmpty(shouldSkip)
		val street1Valid = validation.validate("street1", fieldInput.street1Updated.emitOnAction(saveAction), FormField.FieldType.AddressLineNoPoBox).skipFirstIfNotEmpty(shouldSkip)
		val street2Valid = validation.validate("street2", fieldInput.street2Updated.emitOnAction(saveAction), FormField.FieldType.AddressLine, false).skipFirstIfNotEmpty(shouldSkip)
		// The province input is an object, and only its regionLabel text is validated.
		val provinceValid = validation.validate("province", fieldInput.provinceUpdated.mapIfNotNull { it.regionLabel }.emitOnAction(saveAction), FormField.FieldType.AddressLine).skipFirstIfNotEmpty(shouldSkip)
		val countryValid = validation.validate("country", fieldInput.countryUpdated.emitOnAction(saveAction), FormField.FieldType.AddressLine).skipFirstIfNotEmpty(shouldSkip)

		// Overall validity is built from ten fields, so results for addressLabel or street2 never
		// affect it.
		val sourcesValid = ValidationRx.sourcesValid(firstNameValid,lastNameValid,emailValid,phoneValid,suburbValid,cityValid,postCodeValid,street1Valid,provinceValid,countryValid)
		val fieldValidation = AddressFieldValidation(addressLabelValid, firstNameValid, lastNameValid, emailValid, phoneValid, suburbValid, cityValid, postCodeValid, street1Valid, street2Valid, provinceValid, countryValid)

		return AddressValidationOutput(fieldValidation, sourcesValid)
	}

	// Drops the first emission unless it is Empty; later emissions pass through.
	private fun Observable<FormValidationResult.FieldValidationResult>.skipFirstIfNotEmpty(shouldSkip: Boolean) = if (shouldSkip) Observable.defer<FormValidationResult.FieldValidationResult> {
		// The flag is created once per subscription.
		var firstItem = true
		// Only the very first emission is checked. Results Valid then Invalid yield only Invalid.
		// Results Empty then Valid yield both, because an Empty first item passes through and
		// still clears the flag.
		this.map {
			if (firstItem && it !is FormValidationResult.FieldValidationResult.Empty) {
				firstItem = false
				// A null wrapper marks the dropped item, which passWhenNotNull then filters out.
				Nullable<FormValidationResult.FieldValidationResult>(null)
			} else {
				firstItem = false
				Nullable(it)
			}
		}.passWhenNotNull()
	} else this


}
