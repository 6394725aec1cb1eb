/*
 * Strips only leading and trailing whitespace, so " 12 34 " becomes "12 34", keeping inner spaces.
 */
package app.mad.libs.mageclient.screens.account.profile.addressbook.editaddress

// from EditAddressViewController.viewReady
internal object OnCheck_Changed10 : (String) -> String {
    override fun invoke(it: String): String {
        return it.trim()
    }
}
