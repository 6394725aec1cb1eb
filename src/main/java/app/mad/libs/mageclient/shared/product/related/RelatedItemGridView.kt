/*
 * Shows up to four related products as a grid of large product cards and turns taps on those cards
 * into product detail parameters. The constructor inflates the layout, sizes the cards and merges
 * their click streams into itemSelected. setRelatedItems later shows the cards, fills them and
 * stores the list those streams read. A tap is matched to a product when it happens, so tapping a
 * card before any product is bound there emits nothing.
 */
package app.mad.libs.mageclient.shared.product.related

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import app.mad.libs.domain.entities.catalog.Category
import app.mad.libs.mageclient.R
import app.mad.libs.mageclient.screens.product.detail.ProductDetailParameter
import app.mad.libs.mageclient.shared.product.card.ProductCard
import app.mad.libs.mageclient.shared.product.card.ProductItemSize
import app.mad.libs.uicomponents.util.bindView
import com.jakewharton.rxbinding3.view.clicks
import io.reactivex.Observable

class RelatedItemGridView : FrameLayout {

    private val relatedItemsHeading: TextView by bindView(R.id.related_items_heading)

    private val gridProduct1: ProductCard by bindView(R.id.grid_product_1)
    private val gridProduct2: ProductCard by bindView(R.id.grid_product_2)
    private val gridProduct3: ProductCard by bindView(R.id.grid_product_3)
    private val gridProduct4: ProductCard by bindView(R.id.grid_product_4)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        LayoutInflater.from(context).inflate(R.layout.related_items_grid_view, this, true)

        gridProduct1.updateSize(ProductItemSize.LARGE)
        gridProduct2.updateSize(ProductItemSize.LARGE)
        gridProduct3.updateSize(ProductItemSize.LARGE)
        gridProduct4.updateSize(ProductItemSize.LARGE)

        val gridProducts: List<ProductCard> = listOf(gridProduct1, gridProduct2, gridProduct3, gridProduct4)

        // Each card emits the product at its position, but only once a product has been bound there
        val productClickStreams: MutableList<Observable<ProductDetailParameter>> = mutableListOf()
        // The index ties each card to a list position, so tapping the third card reads
        // products[2]. Both lambdas read the products field at click time, not at construction.
        gridProducts.forEachIndexed { index: Int, productCard: ProductCard ->
            productClickStreams += productCard.clicks()
                    .filter { products.getOrNull(index) != null }
                    .map { products[index].let { ProductDetailParameter(it.id, it.sku, it.name, it.brand, it.price.simplePrice) } }
        }

        // itemSelected is a val declared further down, and its only assignment is here, after
        // every card's stream has been built.
        itemSelected = Observable.merge(productClickStreams)
    }

    fun setTitle(title: String) {
        // An empty title never hides the heading again; it only clears the text.
        if (title.isNotEmpty()) {
            relatedItemsHeading.visibility = View.VISIBLE
        }
        relatedItemsHeading.text = title

    }

    /**
     * The click filters read this list, and each setRelatedItems call replaces it whole.
     */
    private var products: List<Category.CategoryProduct> = listOf()

    val itemSelected: Observable<ProductDetailParameter>

    fun setRelatedItems(items: List<Category.CategoryProduct>) {
        setupViewVisibility(items)
    }

    private fun setupViewVisibility(products: List<Category.CategoryProduct>) {
        // The grid shows only for exactly two items or four and more. With 0, 1 or 3 items the
        // whole view is gone, but those items are still bound and stored.
        when {
            products.size == 2 -> {
                visibility = View.VISIBLE
                gridProduct1.visibility = View.VISIBLE
                gridProduct2.visibility = View.VISIBLE
                gridProduct3.visibility = View.GONE
                gridProduct4.visibility = View.GONE
            }
            products.size >= 4 -> {
                visibility = View.VISIBLE
                gridProduct1.visibility = View.VISIBLE
                gridProduct2.visibility = View.VISIBLE
                gridProduct3.visibility = View.VISIBLE
                gridProduct4.visibility = View.VISIBLE
            }
            else -> visibility = View.GONE
        }

        // Only the first four products are bound. A card with no product at its index keeps
        // whatever it showed before.
        listOf(gridProduct1, gridProduct2, gridProduct3, gridProduct4)
                .forEachIndexed { index, card ->
                    products.getOrNull(index)?.let {
                        card.update(it)
                        card.showNormalProduct()
                    }
                }
        // The list is stored after binding, so later clicks resolve against the same products the
        // cards display.
        this.products = products
    }
}
