/*
 * Describes one row of a bag-style list whose source is a wishlist, cart, B2B order list or gift
 * registry product. The sealed base holds the shared display fields, and each subclass keeps its
 * source entity beside them, so code can branch on the subclass to reach the original product.
 * Subclasses forward their checkbox as assemblyCost. Only ForB2B sets itemId, and only
 * ForGiftRegistry sets the requested and fulfilled quantities.
 */
package app.mad.libs.mageclient.screens.bag.detail.data

import app.mad.libs.domain.entities.b2b.OrderListProduct
import app.mad.libs.domain.entities.cart.CartProduct
import app.mad.libs.domain.entities.catalog.Price
import app.mad.libs.domain.entities.giftregistry.GiftRegistryProduct
import app.mad.libs.domain.entities.wishlist.WishlistProduct

/**
 * Only isSelected and updatedQuantity are mutable, so selection and an edited quantity can change
 * on an existing instance while the other fields stay fixed; a null checkbox means no option to
 * show.
 */
sealed class BagItemData(
    val id: String,
    val name: String,
    val sku: String,
    val options: List<String>?,
    val price: Price,
    val quantity: Int,
    var isSelected: Boolean,
    val isInStock: Boolean = true,
    val checkbox: Checkbox? = null,
    val imageUrl: List<String>,
    val quantityRequested: Int? = null,
    val quantityFulfilled: Int? = null,
    val itemId: String? = null,
) {

    /**
     * Starts null and no constructor sets it; null means no quantity edit has been recorded, while
     * quantity keeps the value given at construction.
     */
    var updatedQuantity: Int? = null

    /**
     * Optional add-on with its own label, checked state and price.
     */
    data class Checkbox(
        val label: String,
        val selected: Boolean,
        val price: Double,
    )

    data class StockLabel(
        val label: String,
        val message: String,
    )

    /**
     * Row for a wishlist product; isInStock defaults to true when omitted.
     */
    class ForWishList(
        val wishlistProduct: WishlistProduct,
        id: String,
        name: String,
        sku: String,
        options: List<String>?,
        price: Price,
        quantity: Int,
        isSelected: Boolean,
        isInStock: Boolean = true,
        assemblyCost: Checkbox? = null,
        imageUrl: List<String>,
    ) : BagItemData(
        id = id,
        name = name,
        sku = sku,
        options = options,
        price = price,
        quantity = quantity,
        isSelected = isSelected,
        isInStock = isInStock,
        checkbox = assemblyCost,
        imageUrl = imageUrl,
    )

    /**
     * Row for a cart product, with the same arguments as ForWishList.
     */
    class ForCart(
        val cartProduct: CartProduct,
        id: String,
        name: String,
        sku: String,
        options: List<String>?,
        price: Price,
        quantity: Int,
        isSelected: Boolean,
        isInStock: Boolean = true,
        assemblyCost: Checkbox? = null,
        imageUrl: List<String>,
    ) : BagItemData(
        id = id,
        name = name,
        sku = sku,
        options = options,
        price = price,
        quantity = quantity,
        isSelected = isSelected,
        isInStock = isInStock,
        checkbox = assemblyCost,
        imageUrl = imageUrl,
    )

    /**
     * Row for a B2B order-list product; itemId is its only extra field, defaulting to null.
     */
    class ForB2B(
        val orderListProduct: OrderListProduct,
        id: String,
        name: String,
        sku: String,
        options: List<String>?,
        price: Price,
        quantity: Int,
        isSelected: Boolean,
        isInStock: Boolean = true,
        assemblyCost: Checkbox? = null,
        imageUrl: List<String>,
        itemId: String? = null,
    ) : BagItemData(
        id = id,
        name = name,
        sku = sku,
        options = options,
        price = price,
        quantity = quantity,
        isSelected = isSelected,
        isInStock = isInStock,
        checkbox = assemblyCost,
        imageUrl = imageUrl,
        itemId = itemId,
    )

    /**
     * Row for a gift registry product; the two quantity fields have no default, so callers must
     * pass them even when null.
     */
    class ForGiftRegistry(
        val giftRegistryProduct: GiftRegistryProduct,
        id: String,
        name: String,
        sku: String,
        options: List<String>?,
        price: Price,
        quantity: Int,
        isSelected: Boolean,
        isInStock: Boolean = true,
        assemblyCost: Checkbox? = null,
        imageUrl: List<String>,
        quantityRequested: Int?,
        quantityFulfilled: Int?,
    ) : BagItemData(
        id = id,
        name = name,
        sku = sku,
        options = options,
        price = price,
        quantity = quantity,
        isSelected = isSelected,
        isInStock = isInStock,
        checkbox = assemblyCost,
        imageUrl = imageUrl,
        quantityRequested = quantityRequested,
        quantityFulfilled = quantityFulfilled,
    )
}
