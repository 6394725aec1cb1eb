/*
 * Bundles per-field address validation with a stream of whole-form validity.
 */
package app.mad.libs.mageclient.screens.account.profile.addressbook.validation

import io.reactivex.Observable

data class AddressValidationOutput(
    val fields: AddressFieldValidation,
    val formValid: Observable<Boolean>)
