/*
 * Ignores its Unit argument and always returns true, the counterpart of EditModeOff.
 */
package app.mad.libs.mageclient.screens.account.wishlist.wishlistdetails

import kotlin.Unit

object EditModeOn: (Unit) -> Boolean  {
    override operator fun invoke(unit: Unit) = true
}
