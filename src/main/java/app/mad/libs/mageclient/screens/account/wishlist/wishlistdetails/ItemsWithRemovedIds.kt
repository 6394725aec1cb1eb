/*
 * Pairs the given items with whatever list idsToRemove holds when it is called, not when it is
 * constructed, so it sees later writes to that reference.
 */
package app.mad.libs.mageclient.screens.account.wishlist.wishlistdetails

import app.mad.libs.mageclient.screens.bag.detail.data.BagItemData
import kotlin.jvm.internal.Ref

class ItemsWithRemovedIds(private val idsToRemove: Ref.ObjectRef<List<String>>) : (List<BagItemData>) -> Pair<List<BagItemData>, List<String>> {
    override operator fun invoke(it: List<BagItemData>) = Pair(it, idsToRemove.element)
}
