/*
 * Binds a category product to a ProductCard list item and later adds review ratings to it.
 * updateWithProduct has to run before updateRatings, because it stores the product id and review
 * flag that updateRatings uses to find and show the matching rating. Clicking the card primes the
 * image's shared-element transition by SKU, then hands the product's detail parameter to the
 * callback. The nested Builder picks a layout per card type and inflates it; every method casts
 * the root view to ProductCard, so each of those layouts needs a ProductCard root.
 */
package app.mad.libs.mageclient.screens.product.listing.card

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import app.mad.libs.domain.entities.catalog.Category
import app.mad.libs.mageclient.R
import app.mad.libs.mageclient.screens.product.detail.ProductDetailParameter
import app.mad.libs.mageclient.screens.product.detail.toProductParameter
import app.mad.libs.mageclient.screens.product.detail.transition.pendPDPTransitionOnPLP
import app.mad.libs.mageclient.screens.product.detail.transition.primePDPTransitionOnPLP
import app.mad.libs.mageclient.shared.product.card.ProductCard
import app.mad.libs.mageclient.shared.product.card.ProductItemSize
import app.mad.libs.mageclient.shared.product.list.ProductItemHolder
import app.mad.libs.mageclient.shared.product.list.ProductItemHolderBuilder
import app.mad.libs.mageclient.util.ratings.ProductRating

class ProductViewHolder(itemView: View) :
    ProductItemHolder<Category.CategoryProduct, ProductDetailParameter>(itemView) {

    /**
     * Copied from the last bound product; holders are reused, so each bind overwrites them.
     */
    private var showReviews: Boolean = false
    private var productId = ""

    override fun updateWithProduct(
        product: Category.CategoryProduct,
        skuSelected: (ProductDetailParameter) -> Unit,
        itemSize: ProductItemSize
    ) {
        (itemView as ProductCard).updateSize(itemSize)
        productId = product.productId
        showReviews = product.showReviews
        (itemView as ProductCard).update(product)
        (itemView as ProductCard).productImageView().pendPDPTransitionOnPLP(product.sku)
        (itemView as ProductCard).setOnClickListener {
            (itemView as ProductCard).productImageView().primePDPTransitionOnPLP(product.sku)
            skuSelected(product.toProductParameter())
        }
        if (product.isEmpty) {
            (itemView as ProductCard).showEmptyProduct()
        } else {
            (itemView as ProductCard).showNormalProduct()
        }
    }

    override fun updateRatings(ratings: List<ProductRating>) {
        // Ratings are matched to this card by domainKey against the stored product id.
        val rating = ratings.find { it.domainKey == productId }
        // The review area is changed only for products that allow reviews; for those, no matching
        // rating hides it.
        if (showReviews) {
            if (rating != null) {
                (itemView as ProductCard).showReviews(rating.averageScore, rating.totalReviews.toString())
            } else {
                (itemView as ProductCard).hideReviews()
            }
        }
    }

    class Builder(val cardType: CardType = CardType.PLP) :
        ProductItemHolderBuilder<Category.CategoryProduct, ProductDetailParameter>() {

        override fun createViewHolder(parent: ViewGroup): ProductViewHolder {
            val layoutId = when (cardType) {
                // PLP and related-item cards share one layout.
                CardType.PLP, CardType.RELATED_ITEM -> R.layout.product_category_product
                CardType.VISUAL_SEARCH -> R.layout.visual_search_result_product
                CardType.SEARCH_RESULT -> R.layout.search_result_product
            }
            // Passing false for attachToRoot leaves adding the view to the RecyclerView.
            val view = LayoutInflater.from(parent.context).inflate(layoutId, parent, false)
            return ProductViewHolder(view)
        }

        /**
         * Each card type has an integer key, but only the constant itself selects the layout here.
         */
        enum class CardType(val key: Int) { PLP(0), VISUAL_SEARCH(1), SEARCH_RESULT(2), RELATED_ITEM(3) }
    }
}
