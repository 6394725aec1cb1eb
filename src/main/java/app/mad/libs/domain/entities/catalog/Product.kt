/*
 * Holds the catalog's product record as immutable data classes, with the nested types it is built
 * from. Variants appear twice: `options` groups selectable values by `ProductOptionType`, while
 * each `SimpleProduct` lists the option values that make up one purchasable combination with its
 * own stock and price. Bundles nest `BundledItems` → `BundledOption` → `BundledProduct`, and gift
 * card settings and CMS blocks hang off optional fields. The only mutable state is
 * `BundledItems.isSelected` and `ProductOption.inStock`.
 */
package app.mad.libs.domain.entities.catalog

import app.mad.libs.domain.entities.content.CMSContent
import app.mad.libs.domain.entities.mrpmoney.PriceType

/**
 * Only `sizeChartBlockId`, the three CMS blocks and `giftCardInfo` may be null;
 * `productAttributes` defaults to an empty list and every other field must be supplied.
 */
data class Product(
    val id: String,
    val productId: String,
    val sku: String,
    val name: String,
    val description: String,
    val brand: String,
    val label: String,
    val findYourFitType: String,
    val deliveryReturnsType: String,
    val images: List<String>,
    val video: String,
    val price: Price,
    val strikeThroughPrice: Double,
    val options: Map<ProductOptionType, List<ProductOption>>,
    val simpleProducts: List<SimpleProduct>,
    val recentlyViewedProducts: List<Category.CategoryProduct>,
    val relatedProducts: List<Category.CategoryProduct>,
    val upsellProducts: List<Category.CategoryProduct>,
    val bundledItems: List<BundledItems>,
    val sizeChartBlockId: String? = null,
    val shareUrl: String,
    val productAttributes: List<ProductAttribute> = listOf(),
    val badges: List<Badge>,
    val pdpContentTop: ProductCmsData? = null,
    val pdpContentMiddle: ProductCmsData? = null,
    val pdpContentBottom: ProductCmsData? = null,
    val checkboxOptions: List<CheckboxOption>,
    val giftCardInfo: GiftCardInfo? = null,
    val scene7Url: String
) {

    data class Image(
        val label: String,
        val url: String
    )

    data class Badge(
        val imageUrl: String,
        val title: String
    )

    /**
     * Nothing here checks that `minAmount` is at most `maxAmount` or that `messageMaxLength` is
     * positive; callers must enforce these ranges themselves.
     */
    data class GiftCardInfo(
        val giftCardType: GiftCardType?,
        val inputOptions: List<GiftCardInputOption>,
        val radioOptions: List<GiftCardRadioOption>,
        val messageMaxLength: Int,
        val minAmount: Int,
        val maxAmount: Int
    )

    data class GiftCardRadioOption(
        val title: String,
        val uid: String,
    )

    data class GiftCardInputOption(
        val title: String,
        val uid: String,
    )

    /**
     * `UNKNOWN` is a value of its own, separate from a null `giftCardType` in `GiftCardInfo`, so
     * callers may need to handle both.
     */
    enum class GiftCardType {
        VIRTUAL,
        PHYSICAL,
        COMBINED,
        UNKNOWN
    }

    data class CheckboxOption(
        val price: Price?,
        val optionCode: String,
        val valueCode: Int,
        val copy: String,
        val uid: String,
    )

    data class ProductAttribute(
        val label: String,
        val html: String,
        val code: String
    )

    /**
     * `isSelected` is a constructor `var`, so it is part of the generated `equals` and `hashCode`;
     * toggling it changes equality and can strand the object inside a hash-based set or map.
     */
    data class BundledItems(
        val isBundle: Boolean,
        val optionId: Int,
        val title: String,
        val sku: String,
        val type: String,
        val required: Boolean,
        val position: Int,
        val options: List<BundledOption> = listOf(),
        var isSelected: Boolean = true
    )

    data class BundledOption(
        val id: String,
        val label: String,
        val quantity: Double,
        val canChangeQuantity: Boolean,
        val price: Double,
        val priceType: PriceType,
        val isDefault: Boolean,
        val position: Int,
        val product: BundledProduct
    )

    data class BundledProduct(
        val id: String,
        val name: String,
        val sku: String,
        val inStock: Boolean,
        val image: Image,
        val size: String,
        val color: String,
        val mrpColour: Int,
        val mrpSize: Int,
        val scene7Url: String,
        val price: Price,
        val salableQuantity: Int
    )

    /**
     * `options` names the option values that define this variant, and `productId` is an `Int` here
     * while `Product.productId` is a `String`.
     */
    data class SimpleProduct(
        val options: List<ProductOption>,
        val associatedSku: String,
        val inStock: Boolean,
        val isSelected: Boolean,
        val price: Price,
        val customScene7Sku: String?,
        val productId: Int
    )

    data class ProductCmsData(
        val localCms: CMSContent?,
        val globalCms: CMSContent?
    )

    /**
     * Subclasses add no equality of their own, so the `equals` and `hashCode` below govern all
     * three; `inStock` is mutable, but it does not affect equality.
     */
    sealed class ProductOption(
        val key: String,
        val valueIndex: Int,
        val value: String,
        val name: String,
        val uid: String,
        var inStock: Boolean,
        val isSelected: Boolean
    ) {

        class Size(
            key: String,
            value: String,
            name: String,
            uid: String,
            inStock: Boolean,
            isSelected: Boolean,
            valueIndex: Int,
        ) : ProductOption(
            key = key,
            value = value,
            name = name,
            uid = uid,
            inStock = inStock,
            isSelected = isSelected,
            valueIndex = valueIndex
        )

        // `swatchUrl` is ignored by equality, so two colours that differ only in swatch compare
        // equal.
        class Colour(
            key: String,
            value: String,
            name: String,
            uid: String,
            inStock: Boolean,
            isSelected: Boolean,
            valueIndex: Int,
            val swatchUrl: String
        ) : ProductOption(
            key = key,
            value = value,
            name = name,
            uid = uid,
            inStock = inStock,
            isSelected = isSelected,
            valueIndex = valueIndex
        )

        class Other(
            key: String,
            value: String,
            name: String,
            uid: String,
            inStock: Boolean,
            isSelected: Boolean,
            valueIndex: Int
        ) : ProductOption(
            key = key,
            value = value,
            name = name,
            uid = uid,
            inStock = inStock,
            isSelected = isSelected,
            valueIndex = valueIndex
        )

        // Compares only `name`, `value` and `key`, joined as `name_value_key`; for example, name
        // "M", value "1" and key "size" give "M_1_size". The subclass is not checked, so a `Size`
        // and an `Other` with the same three fields are equal, and `uid`, `valueIndex`, `inStock`
        // and `isSelected` are ignored.
        override fun equals(other: Any?): Boolean {
            return if (other is ProductOption) {
                other.name + "_" + other.value + "_" + other.key == name + "_" + value + "_" + key
            } else false
        }

        // Hashes the same joined string that `equals` compares, so equal options always share a
        // hash code.
        override fun hashCode(): Int {
            return (name + "_" + value + "_" + key).hashCode()
        }
    }

    /**
     * Used as the keys of `Product.options`, each mapping to the option list of one kind.
     */
    enum class ProductOptionType {
        SIZE,
        COLOUR,
        OTHER
    }
}
