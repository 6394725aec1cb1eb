/*
 * Bundles one observable stream per editable address field, so validation code can receive every
 * field's changes as a single value.
 */
package app.mad.libs.mageclient.screens.account.profile.addressbook.validation

import app.mad.libs.domain.entities.customer.Region
import io.reactivex.Observable

/**
 * Every stream emits plain String text except provinceUpdated, which emits a Region.
 */
data class AddressFieldInput(
    val addressLabelUpdated: Observable<String>,
    val firstNameUpdated: Observable<String>,
    val lastNameUpdated: Observable<String>,
    val emailUpdated: Observable<String>,
    val phoneUpdated: Observable<String>,
    val suburbUpdated: Observable<String>,
    val cityUpdated: Observable<String>,
    val postCodeUpdated: Observable<String>,
    val street1Updated: Observable<String>,
    val street2Updated: Observable<String>,
    val provinceUpdated: Observable<Region>,
    val countryUpdated: Observable<String>
)
