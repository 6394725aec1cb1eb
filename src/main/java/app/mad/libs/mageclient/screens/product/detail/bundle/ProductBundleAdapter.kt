/*
 * Shows the bundled items of a product as RecyclerView rows and, on the confirm screen, records
 * which variant of each item the user picks. Callers feed colour and size option maps through
 * updateColors and updateSizes, then the row list through updateBundledItems; binding reads those
 * maps to build the swatches, so the maps should arrive before rows are bound. Swatch and quantity
 * listeners set in setupView and getQuantity write a BundleProduct per option id into
 * BundleProductInfo, and the add button hands the tapped item to BundleProductInfo.items before
 * calling the listener registered with setOnProductClicked. One quantity field is shared by every
 * row.
 */
package app.mad.libs.mageclient.screens.product.detail.bundle

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView

import app.mad.libs.domain.entities.catalog.Product
import app.mad.libs.domain.entities.division.Division
import app.mad.libs.mageclient.R
import app.mad.libs.mageclient.framework.mvvm.DisposeBag
import app.mad.libs.uicomponents.util.bindView
import app.mad.libs.mageclient.util.scene7.Scene7Image
import app.mad.libs.uicomponents.button.StandardButton
import app.mad.libs.uicomponents.options.ColourSwatch
import app.mad.libs.uicomponents.options.SizeSwatch
import app.mad.libs.uicomponents.options.pdp.ColourSwatchDetail
import app.mad.libs.uicomponents.options.pdp.SizeSwatchDetail
import app.mad.libs.uicomponents.quantity.QuantitySelector

import com.bumptech.glide.Glide

/**
 * isConfirmScreen switches rows between a plain add-button layout and a detail layout with
 * swatches and quantity.
 */
class ProductBundleAdapter(
        val disposeBag: DisposeBag,
        private val isConfirmScreen: Boolean = false,
        private val activity: Activity,
        private val division: Division
) : RecyclerView.Adapter<ProductBundleAdapter.ProductBundleViewHolder>() {

    /**
     * Stays null until setOnProductClicked runs; until then the add button only sets
     * BundleProductInfo.items.
     */
    private var productClickedListener: OnAddProductClickedListener? = null

    /**
     * Holds only items with at least one option, so first() on options cannot throw for a bound
     * row.
     */
    private var bundledItems: List<Product.BundledItems> = emptyList()
    /**
     * Each map is keyed by option id; lookups take the first map in the list that holds the id.
     */
    private val colours = ArrayList<Map<Int, List<Product.ProductOption.Colour>>>()
    private val sizes = ArrayList<Map<Int, List<Product.ProductOption.Size>>>()
    /**
     * Last value reported by any row's quantity selector, starting at 1; it goes into every
     * BundleProduct built afterwards.
     */
    private var quantity = 1


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductBundleViewHolder =
            ProductBundleViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.bundle_line_item_view, parent, false))

    /**
     * Picks the first size and first colour of the row's option to seed the swatches. Entries with
     * valueIndex 0 are keyed by value and others by valueIndex, so sizes "S", "S", "M" with
     * valueIndex 0 collapse to S and M, and the sort keeps that order, giving S.
     */
    override fun onBindViewHolder(holder: ProductBundleViewHolder, position: Int) {
        val items = bundledItems[position]

        //get the sizes for first Size Index
        val availableSizes = sizes.firstOrNull { it.containsKey(items.optionId) }
        val firstSize = availableSizes
                ?.get(items.optionId)
                ?.associateBy { if (it.valueIndex == 0) it.value else it.valueIndex }
                ?.values
                ?.sortedBy { it.valueIndex }
                ?.firstOrNull()

        //get the colors for first Color Index
        val availableColors = colours.firstOrNull { it.containsKey(items.optionId) }
        // getValue cannot throw here because availableColors was chosen by containsKey on the same
        // id.
        val firstColor = availableColors
                ?.getValue(items.optionId)
                ?.associateBy { if (it.valueIndex == 0) it.value else it.valueIndex }
                ?.values
                ?.sortedBy { it.valueIndex }
                ?.firstOrNull()


        // When no size was found the safe call yields a null Int, whose toString gives the text
        // "null".
        val firstSizeId =
                if (firstSize?.valueIndex == 0) firstSize.value else firstSize?.valueIndex.toString()
        val firstColorId =
                if (firstColor?.valueIndex == 0) firstColor.value else firstColor?.valueIndex.toString()

        // Both swatch rows start at index 0; the colour id chosen above filters which sizes
        // setupSize shows.
        setupColors(0, holder.colorSwatchDetail, items.optionId, firstSizeId)
        setupSize(0, holder.sizeSwatchDetail, items.optionId, firstColorId)
        holder.colorSwatchDetail.adapter.selectFirstSwatch(0)
        // Hooks this row's selector to the shared quantity field.
        getQuantity(holder.detailQuantity)

        setupView(holder, items)
    }

    override fun getItemCount(): Int = bundledItems.size


    private fun setupView(holder: ProductBundleViewHolder, currentProduct: Product.BundledItems) {
        // Captured by both swatch listeners so a later size pick can be combined with an earlier
        // colour pick and the reverse.
        var selectedColor = ""
        var selectedSize = ""

        //Bundle PDP Image
        val imageUrl =
                currentProduct.options.firstOrNull()?.product?.scene7Url?.let { if (it.isEmpty()) currentProduct.options.firstOrNull()?.product?.sku else it }.orEmpty()

        if (isConfirmScreen) {
            //Bundle PDP Details enabled on Confirm ProductScreen
            holder.addButton.visibility = View.GONE
            holder.colorSwatchDetail.visibility = View.VISIBLE
            holder.sizeSwatchDetail.visibility = View.VISIBLE
            holder.detailQuantity.visibility = View.VISIBLE

            val imageParam = holder.imageView.layoutParams
            // Gives the image a fixed height of 400 pixels in the detail layout.
            imageParam.height = 400
            holder.imageView.layoutParams = imageParam

            // Declared var so the size listener can swap the image for the chosen variant.
            var image = Scene7Image.defaultImageForSku(imageUrl, division).urlforImageOfSize(90, 150)
            Glide.with(activity).load(image).into(holder.imageView)

            holder.colorSwatchDetail.setSwatchClickedListener(object :
                ColourSwatchDetail.SwatchClickedListener {
                override fun swatchSelected(swatch: ColourSwatch) {

                    selectedColor = swatch.colourName.orEmpty()
                    // Same id rule as the binding step: the colour name when the swatch id is 0,
                    // otherwise the id as text, which setupSize compares with each size's key.
                    val sizeSelectionId =
                            if (swatch.id == 0) swatch.colourName.orEmpty() else swatch.id.toString()
                    setupSize(0, holder.sizeSwatchDetail, currentProduct.optionId, sizeSelectionId)

                    val product = getProductByName(
                            swatch.colourName.orEmpty(), selectedSize, currentProduct.options
                    )

                    // Replaces this option id's selection with the sku matching the chosen colour
                    // and any earlier size.
                    BundleProductInfo.setSelectedProducts(
                            BundleProduct(product, swatch.colorVal.orEmpty(), swatch.productSku, currentProduct.optionId, quantity)
                    )
                }
            })

            holder.sizeSwatchDetail.setSwatchClickedListener(object :
                SizeSwatchDetail.SwatchClickedListener {
                override fun swatchSelected(swatch: SizeSwatch) {

                    val selectedOption =
                            currentProduct.options.firstOrNull { it.product.sku == swatch.productSku }
                    // Falls back to the first option's price when no option has the swatch's sku.
                    val price = selectedOption?.product?.price?.simplePrice
                            ?: currentProduct.options.first().product.price.simplePrice

                    holder.priceTextView.text = price
                    holder.skuTextView.text = swatch.productSku

                    // Prefers the matched option's scene7Url, then its sku when the URL is blank,
                    // then the swatch's own sku when nothing matched.
                    val imageSku =
                            selectedOption?.product?.scene7Url?.let { if (it.isBlank()) selectedOption.product.sku else it }
                                    ?: swatch.productSku
                    image =
                            Scene7Image.defaultImageForSku(imageSku, division).urlforImageOfSize(90, 150)

                    Glide.with(activity).load(image).into(holder.imageView)

                    selectedSize = swatch.sizeName
                    val product = getProductByName(
                            selectedColor, swatch.sizeName, currentProduct.options
                    )

                    BundleProductInfo.setSelectedProducts(
                            BundleProduct(
                                    product,
                                    swatch.productSku,
                                    swatch.id,
                                    currentProduct.optionId,
                                    quantity
                            )
                    )
                }
            })
        } else {
            // Outside the confirm screen the image is requested at 90 by 100 and no swatch
            // listeners are attached.
            val image = Scene7Image.defaultImageForSku(imageUrl, division).urlforImageOfSize(90, 100)
            Glide.with(activity).load(image).into(holder.imageView)
        }

        holder.productNameTextView.text = currentProduct.title
        if (currentProduct.options.isNotEmpty()) {
            holder.priceTextView.text = currentProduct.options.first().product.price.simplePrice
            holder.skuTextView.text = currentProduct.options.first().product.sku
        }

        // ProductScreen add button clicked
        holder.addButton.setOnClickListener {
            // Passes only this row's item to BundleProductInfo before notifying the listener.
            BundleProductInfo.items = listOf(currentProduct)
            productClickedListener?.onAddProductClicked()
        }
    }

    /**
     * Drops items without options, redraws, and on the confirm screen seeds a default selection
     * per option id.
     */
    fun updateBundledItems(items: List<Product.BundledItems>) {
        bundledItems = items.filter { it.options.isNotEmpty() }
        notifyDataSetChanged()
        if (isConfirmScreen) {
            bundledItems.forEach { bundle ->
                //Default selected item: option with the lowest colour number + size number
                val sku = bundle.options.minBy { option ->
                    val sizeNo =
                            if (option.product.mrpSize == 0) option.product.size.toIntOrNull() ?: 0 else option.product.mrpSize
                    option.product.mrpColour + sizeNo
                }
                // Only the sku and option id are filled; the two middle fields stay empty until a
                // swatch is tapped.
                val product = BundleProduct(sku?.product?.sku.orEmpty(), "", "", bundle.optionId, quantity)
                BundleProductInfo.setSelectedProducts(product)
            }
        }
    }

    fun updateColors(colors: List<Map<Int, List<Product.ProductOption.Colour>>>) {
        // Appends rather than replaces, so on repeated calls an earlier map holding the same
        // option id keeps winning lookups.
        colours.addAll(colors)
    }

    fun updateSizes(size: List<Map<Int, List<Product.ProductOption.Size>>>) {
        sizes.addAll(size)
    }


    private fun setupColors(
            firstSelectedIndex: Int,
            colourSwatch: ColourSwatchDetail,
            optionId: Int,
            sizeId: String
    ) {

        // associateBy keeps the last entry for each colour value.
        val availableColours = colours
                .firstOrNull { it.containsKey(optionId) }
                ?.getValue(optionId)
                // Filter out the duplicate colour entries from multiple SKUs
                ?.associateBy { it.value }
                ?.values
                ?.toList()

        val swatches = availableColours?.map { ColourSwatch(it.swatchUrl, it.value, it.valueIndex, productSku = it.uid) }
        // In-stock colours are reported by their position in the deduplicated list, not by id.
        val inStockIds = availableColours?.withIndex()
                ?.filter { (_, swatch) -> swatch.inStock }
                ?.map { (index, _) -> index }
        colourSwatch.updateWithSwatches(swatches.orEmpty())
        colourSwatch.updateInStockColourIds(inStockIds.orEmpty())
        colourSwatch.externallySelectIndex(firstSelectedIndex)
    }

    /**
     * Lists the sizes of the option whose key equals colorId, removes repeats, and orders them by
     * numeric value when valueIndex is 0, otherwise by valueIndex. Values "10" and "8" come out as
     * 8 then 10; non-numeric values sort as null, ahead of the rest.
     */
    internal fun setupSize(firstSelectedIndex: Int?, sizeSwatch: SizeSwatchDetail, optionId: Int, colorId: String) {

        val availableSizes = sizes.firstOrNull { it.containsKey(optionId) }
                ?.get(optionId)
                ?.filter { it.key == colorId }
                // Filter out the duplicate size entries from multiple SKUs
                ?.associateBy { if (it.valueIndex == 0) it.value else it.valueIndex }
                ?.values
                ?.toList()
                ?.sortedBy { if (it.valueIndex == 0) it.value.toIntOrNull() else it.valueIndex }

        val swatches = availableSizes?.map {
            SizeSwatch(
                    sizeName = if (it.valueIndex == 0) it.value else it.valueIndex.toString(),
                    productSku = it.uid,
                    id = if (it.valueIndex == 0) it.value else it.valueIndex.toString()
            )
        }
        // In-stock sizes use the same id text as the swatch ids, unlike colours, which use
        // positions.
        val inStockIds = availableSizes?.filter { it.inStock }
                ?.map { if (it.valueIndex == 0) it.value else it.valueIndex.toString() }
        sizeSwatch.updateWithSwatches(swatches.orEmpty())
        sizeSwatch.updateInStockSizeIds(inStockIds.orEmpty())
    }


    /**
     * Searches options across all rows for one whose mrpColour and mrpSize, as text, equal the
     * given ids.
     */
    private fun getProduct(colorId: String, sizeId: String): String {
        val selectedOption = bundledItems
                .flatMap { it.options }
                .firstOrNull {
                    it.product.mrpColour.toString() == colorId &&
                            it.product.mrpSize.toString() == sizeId
                }
        return selectedOption?.product?.sku.orEmpty()
    }

    /**
     * A blank colour matches on size alone and a blank size on colour alone; if both are blank the
     * size test compares with an empty string. Returns an empty string when nothing matches.
     */
    internal fun getProductByName(colorId: String, sizeId: String, options: List<Product.BundledOption>): String {
        val selectedOption = when {
            colorId.isBlank() -> options.firstOrNull { it.product.size == sizeId }
            sizeId.isBlank() -> options.firstOrNull { it.product.color == colorId }
            else -> options.firstOrNull { it.product.color == colorId && it.product.size == sizeId }
        }

        return selectedOption?.product?.sku.orEmpty()
    }

    private fun getQuantity(detailQuantity: QuantitySelector) {
        detailQuantity.setQuantityUpdatedListener(object :
            QuantitySelector.QuantityUpdatedListener {
            // Every row writes the same field, so the most recent change from any row wins.
            override fun quantityUpdated(qty: Int) {
                quantity = qty
            }
        })
    }

    /**
     * Views are bound lazily through bindView on first access.
     */
    inner class ProductBundleViewHolder(
            itemView: View
    ) : RecyclerView.ViewHolder(itemView) {

        val imageView: AppCompatImageView by bindView(R.id.image_view)
        val productNameTextView: TextView by bindView(R.id.product_name_text)
        val skuTextView: TextView by bindView(R.id.sku_text_view)
        val priceTextView: TextView by bindView(R.id.price_text_view)
        val addButton: StandardButton by bindView(R.id.add_button)
        val colorSwatchDetail: ColourSwatchDetail by bindView(R.id.product_detail_colour_swatch)
        val sizeSwatchDetail: SizeSwatchDetail by bindView(R.id.product_detail_size_swatch)
        val detailQuantity: QuantitySelector by bindView(R.id.product_detail_quantity)

    }

    /**
     * True only when every row reports isSelected, and also when there are no rows.
     */
    fun canContinue(): Boolean {
        return bundledItems.all {
            it.isSelected
        }
    }

    fun setOnProductClicked(f: () -> Unit) {
        // Wraps the lambda in the listener interface, replacing any listener set before.
        productClickedListener = object : OnAddProductClickedListener {
            override fun onAddProductClicked() {
                f()
            }
        }
    }
}
