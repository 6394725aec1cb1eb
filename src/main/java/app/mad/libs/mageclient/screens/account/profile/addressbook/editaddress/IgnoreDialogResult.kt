/*
 * Accepts any dialog result and does nothing with it, so every outcome is discarded.
 */
package app.mad.libs.mageclient.screens.account.profile.addressbook.editaddress

import app.mad.libs.mageclient.shared.dialog.DialogForResult

// from EditAddressViewController.viewReady
internal object DeleteAddressFlow2 : (DialogForResult.Result) -> Unit {
    override fun invoke(it: DialogForResult.Result) {}
}
