/*
 * Turns a Throwable into its message text, which can be null.
 */
package app.mad.libs.mageclient.screens.account.wishlist.wishlistdetails

// (Throwable) -> String?
internal object WishListDetailsViewModelTransform10 : (Throwable) -> String? {
    override fun invoke(it: Throwable): String? = it.message
}
