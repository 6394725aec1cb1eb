package app.mad.libs.mageclient.screens.product.listing.categoryselector.data

/**
 * UI model for category items in the selector
 */
data class ProductListingCategory(
    val id: String,
    val name: String,
    val productCount: Int,
    var isSelected: Boolean
)
