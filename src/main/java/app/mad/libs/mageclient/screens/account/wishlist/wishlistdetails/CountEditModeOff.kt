/*
 * Ignores its Int argument and always returns false.
 */
package app.mad.libs.mageclient.screens.account.wishlist.wishlistdetails

object CountEditModeOff : (Int) -> Boolean {
    override operator fun invoke(unit: Int) = false
}
