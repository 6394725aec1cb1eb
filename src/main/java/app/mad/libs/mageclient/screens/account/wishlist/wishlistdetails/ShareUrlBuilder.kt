/*
 * Builds a shared-wishlist URL from a (code, base) pair; for example, (abc, base) gives
 * base/wishlist/shared/index/code/abc.
 */
package app.mad.libs.mageclient.screens.account.wishlist.wishlistdetails

object ShareUrlBuilder : (Pair<String, String>) -> String {
    override operator fun invoke(pair: Pair<String, String>) = "${pair.second}/wishlist/shared/index/code/${pair.first}"
}
