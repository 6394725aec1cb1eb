/*
 * Takes an address, ignores it and logs the fixed message "Form Updated" at error level.
 */
package app.mad.libs.mageclient.screens.account.profile.addressbook.editaddress

import app.mad.libs.domain.entities.customer.Address

import timber.log.Timber

private val AddressFormUpdateLogger: (Address) -> Unit =
        {
            Timber.e("Form Updated")
        }
