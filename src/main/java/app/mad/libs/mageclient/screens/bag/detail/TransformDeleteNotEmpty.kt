/*
 * Reports whether the list of items to delete has anything in it; an empty list gives false.
 */
package app.mad.libs.mageclient.screens.bag.detail

import app.mad.libs.mageclient.screens.bag.detail.data.BagItemData

internal object TransformDeleteNotEmpty : (List<BagItemData.ForCart>) -> Boolean {
    override fun invoke(items: List<BagItemData.ForCart>) = items.isNotEmpty()
}
