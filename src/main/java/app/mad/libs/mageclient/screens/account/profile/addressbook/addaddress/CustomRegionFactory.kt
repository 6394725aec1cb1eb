/*
 * Wraps typed text as a Region, passing null for the first and third constructor arguments.
 */
package app.mad.libs.mageclient.screens.account.profile.addressbook.addaddress

import app.mad.libs.domain.entities.customer.Region

internal object CustomRegionFactory : (String) -> Region {
    override fun invoke(it: String): Region {
        return Region(null, it, null)
    }
}
