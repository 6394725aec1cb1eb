/*
 * Strips leading and trailing whitespace, so "  ab " becomes "ab" and blank input becomes empty.
 */
package app.mad.libs.mageclient.screens.account.profile.addressbook.editaddress

// from EditAddressViewController.viewReady
internal object OnCheckChanged9 : (String) -> String {
    override fun invoke(it: String): String {
        return it.trim()
    }
}
