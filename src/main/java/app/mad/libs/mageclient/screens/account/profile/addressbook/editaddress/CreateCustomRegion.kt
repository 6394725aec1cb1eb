/*
 * Wraps free-typed text in a new Region, passing the text as the middle argument and null for the
 * other two.
 */
package app.mad.libs.mageclient.screens.account.profile.addressbook.editaddress

import app.mad.libs.domain.entities.customer.Region

// from EditAddressViewController.viewReady
internal object CreateCustomRegion : (String) -> Region {
    override fun invoke(it: String): Region {
        return Region(null, it, null)
    }
}
