/*
 * Models category list content: nothing, or a banner from an Int reference or URL, with height and
 * width.
 */
package app.mad.libs.mageclient.screens.category.listing.data

sealed class CategoryListContent {
    object None : CategoryListContent()
    data class RefBanner(val ref: Int, val height: Int, val width: Int) : CategoryListContent()
    data class UrlBanner(val url: String, val height: Int, val width: Int) : CategoryListContent()
}
