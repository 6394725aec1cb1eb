/*
 * Data model for one catalog category listing: its products, paging, sort and filter options,
 * price range, an optional CMS banner and a redirect path. Nested types describe each product's
 * badge placement, product kind and source. It holds data only, with no methods of its own.
 */
package app.mad.libs.domain.entities.catalog

import app.mad.libs.domain.entities.content.CMSContent

data class Category(
    val id: String,
    val itemCount: Int,
    val name: String,
    val products: List<CategoryProduct>,
    val pagination: Pagination,
    val sortFilterSet: SortFilterSet,
    val minMaxPrice: CategoryMinMaxPrice,
    val topBannerContent: CategoryCmsData? = null,
    val parentCategoryId: String? = null,
    val redirectPath: String
) {

    /**
     * Both fields are nullable, so a banner may carry local content, global content, both or
     * neither.
     */
    data class CategoryCmsData(
            val localCms: CMSContent?,
            val globalCms: CMSContent?
    )

    /**
     * isEmpty is the only var here and sits in the primary constructor, so changing it after
     * construction also changes equals and hashCode.
     */
    data class CategoryProduct(
        val id: String,
        val name: String,
        val thumbnails: List<String>,
        val price: Price,
        val brand: String,
        val colours: List<String>,
        val badge: String,
        val statusLabel: String,
        val badgeAlignment: BadgeDirection? = null,
        val statusLabelAlignment: BadgeDirection? = null,
        val sku: String,
        val source: Source? = null,
        var isEmpty: Boolean = false,
        val itemId: String? = null,
        val type: ProductType = ProductType.Configurable,
        val urlKey: String? = null,
        val madeToOrder: Boolean,
        val scene7Url: String = "",
        val totalReviews: String = "",
        val averageRating: Double = 0.0,
        val showReviews: Boolean = false,
        val productId: String = "",
        val isCellular: Boolean = false
    ) {

        /**
         * Names a corner for placing a badge or status label; the alignment fields default to null
         * when no corner is given.
         */
        enum class BadgeDirection {
            TOP_LEFT,
            TOP_RIGHT,
            BOTTOM_LEFT,
            BOTTOM_RIGHT
        }

        /**
         * Sealed with singleton objects, so a when over ProductType can be exhaustive without an
         * else branch.
         */
        sealed class ProductType {
            object Configurable : ProductType()
            object Simple : ProductType()
            object Virtual : ProductType()
        }

        /**
         * Each source object carries its own fixed code string.
         */
        sealed class Source(val code: String) {
            object Klevu : Source("KLEVU")
            object Nosto : Source("NOSTO")
            object Visenze : Source("VISENZE")
        }
    }

    companion object {
        /**
         * Compile-time constant, reachable as Category.UNKNOWN_TYPE.
         */
        const val UNKNOWN_TYPE = "UNKNOWN_TYPE"
    }
}
