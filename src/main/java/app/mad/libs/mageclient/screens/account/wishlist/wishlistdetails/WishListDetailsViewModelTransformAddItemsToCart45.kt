/*
 * Identity on Boolean, usable as a filter predicate that passes only true values.
 */
package app.mad.libs.mageclient.screens.account.wishlist.wishlistdetails

// (Boolean) -> Boolean
internal object WishListDetailsViewModelTransformAddItemsToCart45 : (Boolean) -> Boolean {
    override fun invoke(it: Boolean) = it
}
