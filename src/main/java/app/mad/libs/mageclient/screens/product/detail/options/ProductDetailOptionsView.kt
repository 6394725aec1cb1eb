/*
 * Shows a product's colour, size and other option swatches and turns taps on them into a stream of
 * the selected simple product. bind turns each swatch row's click listener into an Rx stream and
 * maps each tapped swatch back to the matching option in the three mutable lists. It combines the
 * latest picks and feeds them, with the product and initial SKU, into ProductOptionViewModel. Each
 * options emission from the view model refills those lists and redraws the swatches, so taps are
 * resolved against the options last drawn. Binder lets a list adapter call bind.
 */
package app.mad.libs.mageclient.screens.product.detail.options

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import app.mad.libs.domain.entities.catalog.Product
import app.mad.libs.mageclient.R
import app.mad.libs.mageclient.di.DaggerProvider
import app.mad.libs.mageclient.framework.mvvm.DisposeBag
import app.mad.libs.mageclient.framework.mvvm.disposedBy
import app.mad.libs.mageclient.framework.rx.Nullable
import app.mad.libs.mageclient.framework.rx.RxBindingHelper
import app.mad.libs.mageclient.framework.rx.drive
import app.mad.libs.mageclient.framework.rx.mapIfNotNull
import app.mad.libs.mageclient.framework.viewmodeladapter.ViewModelAdapterItemBinding
import app.mad.libs.mageclient.screens.product.detail.tab.ProductDetailTabView
import app.mad.libs.mageclient.util.ViewUtil
import app.mad.libs.uicomponents.util.bindView
import app.mad.libs.uicomponents.options.ColourSwatch
import app.mad.libs.uicomponents.options.SizeSwatch
import app.mad.libs.uicomponents.options.pdp.ColourSwatchDetail
import app.mad.libs.uicomponents.options.pdp.SizeSwatchDetail
import io.reactivex.Observable
import io.reactivex.rxkotlin.Observables
import javax.inject.Inject

class ProductDetailOptionsView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    /**
     * Set by the Dagger injection in init, which runs before the layout is inflated; bind relies
     * on it being present.
     */
    @Inject
    lateinit var viewModel: ProductOptionViewModel

    private val baseView: ConstraintLayout by bindView(R.id.swatch_base_view)
    private val colourSwatch: ColourSwatchDetail by bindView(R.id.product_detail_colour_swatch)
    private val sizeSwatch: SizeSwatchDetail by bindView(R.id.product_detail_size_swatch)
    private val otherSwatch: SizeSwatchDetail by bindView(R.id.product_detail_other_swatch)
    /**
     * These lists are filled only inside the options subscription in bind, and the click mapping
     * searches them, so a tap before the first options emission matches nothing and is dropped.
     */
    private val colours: MutableList<Product.ProductOption.Colour> = mutableListOf()
    private val sizes: MutableList<Product.ProductOption.Size> = mutableListOf()
    private val others: MutableList<Product.ProductOption.Other> = mutableListOf()
    /**
     * Starts true and becomes false on the first options emission; Binder passes it as isFirst, so
     * a rebind of the same view reports firstLoad as false.
     */
    var freshView: Boolean = true

    init {
        DaggerProvider.get(this).inject(this)
        LayoutInflater.from(context).inflate(R.layout.product_detail_options_view, this, true)
    }

    fun bind(isFirst: Boolean, binding: Observable<Triple<Product, String, ProductDetailTabView.SelectedTab>>, disposeBag: DisposeBag): Observable<Product.SimpleProduct> {

        // The base view is only ever set to GONE here, for products that have bundled items.
        binding.map { it.first }.drive {
            if (it.bundledItems.isNotEmpty()) {
                baseView.visibility = View.GONE
            }
        }.disposedBy(disposeBag)

        // Each click stream emits the tapped swatch object through the listener adapters defined
        // near the end of the class.
        val onColourClick = RxBindingHelper.listenerToObservable(colourSwatch) { view: ColourSwatchDetail, emit: (ColourSwatch) -> Unit ->
            view.swatchClickedListener(emit)
        }
        val onSizeClick = RxBindingHelper.listenerToObservable(sizeSwatch) { view: SizeSwatchDetail, emit: (SizeSwatch) -> Unit ->
            view.swatchClickedListener(emit)
        }
        val onOtherClick = RxBindingHelper.listenerToObservable(otherSwatch) { view: SizeSwatchDetail, emit: (SizeSwatch) -> Unit ->
            view.swatchClickedListener(emit)
        }

        // Colour taps are matched to options by swatch URL; an unmatched URL yields an empty list
        // that the filter drops. The startWith seed lets combineLatest emit as soon as any one row
        // has a pick, e.g. a colour tap alone gives [colour] + [] + [].
        val selectedColour = onColourClick
            .mapIfNotNull { colour -> colours.find { colour.url == it.swatchUrl }?.let { listOf<Product.ProductOption>(it) } ?: listOf() }
            .filter { it.isNotEmpty() }
            .share()
            .startWith(listOf<Product.ProductOption>())

        // Size taps are matched by comparing the swatch id with each option's value, and they use
        // the same empty seed.
        val selectedSize = onSizeClick
            .mapIfNotNull { size -> sizes.find { size.id == it.value }?.let { listOf<Product.ProductOption>(it) } ?: listOf() }
            .filter { it.isNotEmpty() }
            .share()
            .startWith(listOf<Product.ProductOption>())

        val selectedOther = onOtherClick
            .mapIfNotNull { size -> others.find{ size.id == it.value }?.let { listOf<Product.ProductOption>(it)}?: listOf() }
            .filter { it.isNotEmpty() }
            .share()
            .startWith(listOf<Product.ProductOption>())

        // Concatenates the current picks of all three rows; the filter drops the all-empty result
        // built from the three seeds, so the view model receives selections only after a tap.
        val selectedOptions = Observables.combineLatest(selectedColour, selectedSize, selectedOther) { a, b, c -> a + b + c }
                .filter { it.isNotEmpty() }

        // firstLoad is a one-item stream. Product and SKU come from the same binding triple, with
        // the SKU wrapped in Nullable.
        val vmInput = ProductOptionViewModel.Input(
                firstLoad = Observable.just(isFirst),
                product = binding.map { it.first },
                initiallySelectedSku = binding.map { Nullable(it.second) },
                selectedOptions = selectedOptions
        )

        val out = viewModel.transform(vmInput, disposeBag)

        // Each emission rebuilds the three lists from the options map keyed by option type,
        // keeping only instances of the matching subclass; sizes are also reordered by
        // sortOptionsBySize.
        out.options.drive {
            freshView = false
            colours.run {
                clear()
                addAll(it.options.filterKeys { it == Product.ProductOptionType.COLOUR }
                    .flatMap { it.value.filterIsInstance<Product.ProductOption.Colour>() })
            }
            sizes.run {
                clear()
                addAll(it.options.filterKeys { it == Product.ProductOptionType.SIZE }
                    .flatMap { it.value.filterIsInstance<Product.ProductOption.Size>() }.let(::sortOptionsBySize))
            }
            others.run {
                clear()
                addAll(it.options.filterKeys { it == Product.ProductOptionType.OTHER }
                    .flatMap { it.value.filterIsInstance<Product.ProductOption.Other>() })
            }

            // Turns the selected options into positions in the freshly rebuilt lists: firstOrNull
            // gives null when nothing of that type is selected, and indexOf gives -1 for a
            // selected option that is not in the list.
            val index = it.selectedOptions.filterIsInstance<Product.ProductOption.Colour>().map { colours.indexOf(it) }.firstOrNull()
            val sizeIndex = it.selectedOptions.filterIsInstance<Product.ProductOption.Size>().map { sizes.indexOf(it) }.firstOrNull()
            val otherIndex = it.selectedOptions.filterIsInstance<Product.ProductOption.Other>().map { others.indexOf(it) }.firstOrNull()
            setupColors(index)
            setupSize(sizeIndex)
            setupOther(otherIndex)
            // The layout's own constraints stay in place unless at least one other option exists.
            if (others.isNotEmpty()){
                rearrangeForMto()
            }
        }.disposedBy(disposeBag)

        // When the Find in Store tab is selected, all three swatch rows are told to ignore the
        // out-of-stock flag.
        binding.map { it.third }.drive {
            sizeSwatch.ignoreOutOfStockFlag(it == ProductDetailTabView.SelectedTab.FIND_IN_STORE)
            colourSwatch.ignoreOutOfStockFlag(it == ProductDetailTabView.SelectedTab.FIND_IN_STORE)
            otherSwatch.ignoreOutOfStockFlag(it == ProductDetailTabView.SelectedTab.FIND_IN_STORE)
        }.disposedBy(disposeBag)

        return out.selectedSimpleProduct
    }

    // Stacks size, then other, then colour swatches from the top of the base view.
    private fun rearrangeForMto(){
        val constraintSet = ConstraintSet()
        constraintSet.clone(baseView)
        // Size sits 16dp below the base view's top, and each following row sits 20dp below the one
        // before.
        constraintSet.connect(sizeSwatch.id, ConstraintSet.TOP, baseView.id, ConstraintSet.TOP, ViewUtil.dpToPx(baseView.context, 16))
        constraintSet.connect(otherSwatch.id, ConstraintSet.TOP, sizeSwatch.id, ConstraintSet.BOTTOM, ViewUtil.dpToPx(baseView.context, 20))
        constraintSet.connect(colourSwatch.id, ConstraintSet.TOP, otherSwatch.id, ConstraintSet.BOTTOM, ViewUtil.dpToPx(baseView.context, 20))
        constraintSet.applyTo(baseView)
    }

    private fun setupColors(firstSelectedColorIndex: Int?) {
        val swatches = colours.map { ColourSwatch(it.swatchUrl, it.name, it.valueIndex) }
        // In-stock colours are reported by position in colours, e.g. stock flags [true, false,
        // true] give [0, 2], while sizes and others report valueIndex strings.
        val inStockItems = colours.withIndex().filter { it.value.inStock }.map { it.index }
        colourSwatch.updateWithSwatches(swatches)
        colourSwatch.updateInStockColourIds(inStockItems)
        // Colour selection goes through externallySelectIndex, whereas sizes and others mark it
        // with isSelected on each swatch.
        firstSelectedColorIndex?.let { colourSwatch.externallySelectIndex(it) }
    }

    private fun setupSize(selectedIndex: Int?) {
        // Swatch ids are valueIndex as strings, the same form used for the in-stock ids; a null
        // selectedIndex leaves every swatch unselected.
        val swatches = sizes.mapIndexed { index, size -> SizeSwatch(size.valueIndex.toString(), size.name, isSelected = index == selectedIndex) }
        val inStockItems = sizes.filter { it.inStock }.map { it.valueIndex.toString() }
        sizeSwatch.updateWithSwatches(swatches)
        sizeSwatch.updateInStockSizeIds(inStockItems)
    }

    private fun setupOther(selectedIndex: Int?) {
        val swatches = others.mapIndexed { index, other -> SizeSwatch(other.valueIndex.toString(), other.name, isSelected = index == selectedIndex) }
        val inStockItems = others.filter { it.inStock }.map { it.valueIndex.toString() }
        otherSwatch.updateWithSwatches(swatches)
        otherSwatch.updateInStockSizeIds(inStockItems)
        // The title comes from the first other option's lowercased key: a key containing "fabric"
        // gives "Fabric: ", while any other key, or an empty list, gives "Other: ".
        val key = others.firstOrNull()?.key?.toLowerCase() ?: ""
        otherSwatch.setTitle(if (key.contains("fabric")) "Fabric: " else "Other: ")
    }

    /**
     * Adapts the swatch row's listener interface to the emit function that RxBindingHelper
     * supplies.
     */
    private fun ColourSwatchDetail.swatchClickedListener(emit: (ColourSwatch) -> Unit) {
        this.setSwatchClickedListener(object : ColourSwatchDetail.SwatchClickedListener {
            override fun swatchSelected(swatch: ColourSwatch) {
                emit(swatch)
            }
        })
    }

    private fun SizeSwatchDetail.swatchClickedListener(emit: (SizeSwatch) -> Unit) {
        this.setSwatchClickedListener(object : SizeSwatchDetail.SwatchClickedListener {
            override fun swatchSelected(swatch: SizeSwatch) {
                emit(swatch)
            }

        })
    }

    // Sizes missing from the order list sort before all known sizes.
    private fun sortOptionsBySize(options: List<Product.ProductOption.Size>): List<Product.ProductOption.Size> {
        // Ranks sizes as SS to 0, S to 1, and so on up to 4XL to 7, e.g. names [L, S, XS] sort to
        // XS, S, L because XS has no rank.
        val sizeOrderMap = listOf("SS", "S", "M", "L", "XL", "XXL", "3XL", "4XL")
                .withIndex()
                .associate { it.value to it.index }
        return options.sortedBy { sizeOrderMap[it.name] }
    }

    class Binder : ViewModelAdapterItemBinding.InOutBinder<Triple<Product, String, ProductDetailTabView.SelectedTab>, Product.SimpleProduct, ProductDetailOptionsView>(R.layout.pdp_item_option_view) {
        /**
         * Forwards freshView as isFirst, so only the first options emission on this view counts as
         * a first load.
         */
        override fun bindView(view: ProductDetailOptionsView, input: Observable<Triple<Product, String, ProductDetailTabView.SelectedTab>>, disposeBag: DisposeBag): Observable<Product.SimpleProduct> {
           return view.bind(view.freshView, input, disposeBag)
        }
    }
}
