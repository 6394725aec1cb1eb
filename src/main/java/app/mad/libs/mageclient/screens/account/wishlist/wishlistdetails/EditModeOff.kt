/*
 * Ignores its Unit argument and always returns false, so any Unit event maps to a false flag.
 */
package app.mad.libs.mageclient.screens.account.wishlist.wishlistdetails

import kotlin.Unit

object EditModeOff: (Unit) -> Boolean {
    override operator fun invoke(unit: Unit) = false
}
