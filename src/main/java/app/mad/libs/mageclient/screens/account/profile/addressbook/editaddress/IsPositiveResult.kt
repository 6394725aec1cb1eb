/*
 * Tests whether a dialog result is the Positive case; every other result, including any other
 * subclass, yields false.
 */
package app.mad.libs.mageclient.screens.account.profile.addressbook.editaddress

import app.mad.libs.mageclient.shared.dialog.DialogForResult

// from EditAddressViewController.viewReady
internal object DeleteAddressFlow1 : (DialogForResult.Result) -> Boolean {
    override fun invoke(it: DialogForResult.Result): Boolean {
        return it is DialogForResult.Result.Positive
    }
}
