/*
 * Process-wide store for the bundle screen's state: option images per division, the loaded bundled
 * items and products, a success flag, and the shopper's option choices. Because it is a singleton
 * object, every caller shares the same lists until resetImages or resetList clears them. Choices
 * are only appended, and getSelectedProducts later reduces them to one per option.
 */
package app.mad.libs.mageclient.screens.product.detail.bundle

import app.mad.libs.domain.entities.catalog.Product
import app.mad.libs.domain.entities.division.Division

object BundleProductInfo {
    /**
     * Division-keyed image lists; getImages returns an empty list for a division never set rather
     * than null.
     */
    private var images: HashMap<Division, List<String>> = hashMapOf()
    private val selectedProducts: MutableList<BundleProduct> = mutableListOf()
    var items: List<Product.BundledItems> = listOf()
    var products: List<Product> = listOf()
    /**
     * Readable anywhere but changed only through setIsSuccessful.
     */
    var isSuccessful: Boolean = false
        private set

    fun setImages(division: Division, newImages: List<String>) {
        images[division] = newImages
    }

    fun getImages(division: Division): List<String> {
        return images[division] ?: emptyList()
    }

    fun resetImages() {
        images.clear()
    }

    fun resetList() {
        selectedProducts.clear()
    }

    /**
     * Appends without replacing, so repeated picks pile up until resetList. Example: adding option
     * 1 sku "A", then option 1 sku "B", then option 2 with a blank sku makes getSelectedProducts
     * return only the option 1 "B" entry.
     */
    fun setSelectedProducts(list: BundleProduct) {
        selectedProducts.add(list)
    }

    fun setIsSuccessful(value: Boolean) {
        isSuccessful = value
    }

    // Keeps only the last selection made for each bundle option.
    fun getSelectedProducts(): List<BundleProduct> = selectedProducts.filter { it.sku.isNotBlank() }
        .groupBy { it.optionId }
        .map { it.value.last() }
}
