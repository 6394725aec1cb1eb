/*
 * Holds display data for a promotional bag entry; its id may be null.
 */
package app.mad.libs.mageclient.screens.bag.detail.data

import app.mad.libs.mageclient.framework.ui.image.AppImage

data class BagPromoItemData(
    val id: Int?,
    val name: String,
    val label: String,
    val image: AppImage<*>,
)
