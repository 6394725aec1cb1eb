package app.mad.libs.domain.entities.cart

import app.mad.libs.domain.entities.catalog.Category
import app.mad.libs.domain.entities.catalog.Price

/**
 * Only checkboxOption and scene7Sku are nullable; every other field but isGift (a gift card line) must
 * be supplied.
 */
data class CartProduct(
    val id: String,
    val product: Category.CategoryProduct,
    val outOfStock: Boolean,
    val qty: Int,
    val salableQty: Int,
    val requiresQtyUpdateToCheckout: Boolean,
    val isSelected: Boolean,
    val selectedOptions: List<String>,
    val variantSku: String,
    val cartPrice: Price,
    val variantDesc: String,
    val checkboxOption: CartCheckbox?,
    val scene7Sku: String?,
    val isGift: Boolean = false,
) {
  /**
   * price is a plain Double, not the Money type used for cart totals.
   */
  data class CartCheckbox(
      val label: String,
      val price: Double,
      val selected: Boolean,
      val optionId: String,
      val optionTypeId: Int
  )
}
