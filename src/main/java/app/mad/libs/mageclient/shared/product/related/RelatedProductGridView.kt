/*
 * Shows up to eight related products as large product cards in a fixed grid of four rows, and
 * turns a tap on a filled card into a product-detail parameter. bind passes the incoming group
 * data and the merged card clicks to the injected view model. It then drives the title and
 * related-products outputs into setTitle and setRelatedItems, and returns the view model's
 * selection stream. The products list is state the two paths share: setupViewVisibility writes it,
 * and each click stream reads it when a tap happens.
 */
package app.mad.libs.mageclient.shared.product.related

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.view.isVisible

import app.mad.libs.domain.entities.catalog.Category
import app.mad.libs.mageclient.R
import app.mad.libs.mageclient.di.DaggerProvider
import app.mad.libs.mageclient.framework.mvvm.CompositeView
import app.mad.libs.mageclient.framework.mvvm.DisposeBag
import app.mad.libs.mageclient.framework.mvvm.disposedBy
import app.mad.libs.mageclient.framework.rx.drive
import app.mad.libs.mageclient.screens.product.detail.ProductDetailParameter
import app.mad.libs.mageclient.screens.product.detail.toProductParameter
import app.mad.libs.mageclient.shared.product.card.ProductCard
import app.mad.libs.mageclient.shared.product.card.ProductItemSize
import app.mad.libs.uicomponents.util.bindView

import com.jakewharton.rxbinding3.view.clicks

import io.reactivex.Observable

import javax.inject.Inject

import za.callelix.mrp.util.setVisibilityFromBoolean

class RelatedProductGridView(context: Context, attrs: AttributeSet?) :
    FrameLayout(context, attrs),
    CompositeView<Observable<RelatedProductGroupData>, Observable<ProductDetailParameter>> {

    /**
     * Filled by the injection in init; bind reads it, so bind must only be called on a constructed
     * view.
     */
    @Inject
    lateinit var viewModel: RelatedProductViewModel
    private val relatedItemsHeading: TextView by bindView(R.id.related_items_heading)
    private val gridProduct1: ProductCard by bindView(R.id.grid_product_1)
    private val gridProduct2: ProductCard by bindView(R.id.grid_product_2)
    private val gridProduct3: ProductCard by bindView(R.id.grid_product_3)
    private val gridProduct4: ProductCard by bindView(R.id.grid_product_4)
    private val gridProduct5: ProductCard by bindView(R.id.grid_product_5)
    private val gridProduct6: ProductCard by bindView(R.id.grid_product_6)
    private val gridProduct7: ProductCard by bindView(R.id.grid_product_7)
    private val gridProduct8: ProductCard by bindView(R.id.grid_product_8)

    private val gridRow1: LinearLayout by bindView(R.id.grid_row_1)
    private val gridRow2: LinearLayout by bindView(R.id.grid_row_2)
    private val gridRow3: LinearLayout by bindView(R.id.grid_row_3)
    private val gridRow4: LinearLayout by bindView(R.id.grid_row_4)

    private var type: RelatedProductType? = null
    private var products: List<Category.CategoryProduct> = emptyList()

    init {
        // Injection runs first so viewModel is set. Inflating with attachToRoot true makes the
        // grid layout a child of this FrameLayout, and the bound card and row views come from that
        // layout.
        DaggerProvider.get(this).inject(this)
        LayoutInflater.from(context).inflate(R.layout.related_items_grid_view, this, true)

        gridProduct1.updateSize(ProductItemSize.LARGE)
        gridProduct2.updateSize(ProductItemSize.LARGE)
        gridProduct3.updateSize(ProductItemSize.LARGE)
        gridProduct4.updateSize(ProductItemSize.LARGE)
        gridProduct5.updateSize(ProductItemSize.LARGE)
        gridProduct6.updateSize(ProductItemSize.LARGE)
        gridProduct7.updateSize(ProductItemSize.LARGE)
        gridProduct8.updateSize(ProductItemSize.LARGE)
    }

    /**
     * Declared after init, so the card list is built only once the layout is inflated. A single
     * merged stream covers all eight cards.
     */
    private val itemSelected: Observable<ProductDetailParameter> = listOf(
        gridProduct1, gridProduct2, gridProduct3, gridProduct4,
        gridProduct5, gridProduct6, gridProduct7, gridProduct8
    )
        .mapIndexed { index, view ->
            view.clicks().filter { products.getOrNull(index) != null }.map { products[index].toProductParameter() }
        }
        .let { Observable.merge(it) }

    fun itemSelected(): Observable<ProductDetailParameter> = itemSelected.hide()

    fun setTitle(title: String) {
        relatedItemsHeading.text = title
        relatedItemsHeading.isVisible = true
    }

    fun setRelatedItems(items: List<Category.CategoryProduct>) {
        setupViewVisibility(items)
    }

    override fun bind(
        binding: Observable<RelatedProductGroupData>,
        disposeBag: DisposeBag
    ): Observable<ProductDetailParameter> {
        // The raw card clicks go to the view model, and callers receive its productSelected output
        // rather than the clicks themselves.
        val input = RelatedProductViewModel.Input(binding, itemSelected)
        val output = viewModel.transform(input, disposeBag)
        output.relatedProducts.drive { setRelatedItems(it) }.disposedBy(disposeBag)
        output.title.drive { setTitle(it) }.disposedBy(disposeBag)

        return output.productSelected
    }

    /**
     * Each row holds two cards, so row n is shown once there are at least 2n-1 items. Five items
     * show rows one to three, with card six hidden in row three. An empty list hides the whole
     * grid.
     */
    private fun setupViewVisibility(items: List<Category.CategoryProduct>) {
        setVisibilityFromBoolean(items.any())
        gridRow1.setVisibilityFromBoolean(items.count() >= 1)
        gridRow2.setVisibilityFromBoolean(items.count() >= 3)
        gridRow3.setVisibilityFromBoolean(items.count() >= 5)
        gridRow4.setVisibilityFromBoolean(items.count() >= 7)

        listOf(
            gridProduct1, gridProduct2, gridProduct3, gridProduct4,
            gridProduct5, gridProduct6, gridProduct7, gridProduct8
        ).forEachIndexed { index, view ->
            val product = items.getOrNull(index)
            if (product != null) {
                view.update(product)
                view.showNormalProduct()
            } else {
                view.hideEmptyProduct()
            }
        }

        // Stored last so the click filter and mapping use the same list the cards now display.
        products = items
    }
}
