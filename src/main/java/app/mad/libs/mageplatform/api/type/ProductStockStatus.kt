package app.mad.libs.mageplatform.api.type

import com.apollographql.apollo.api.EnumValue

/**
 * This enumeration states the current status of a product
 */
enum class ProductStockStatus(
  override val rawValue: String
) : EnumValue {
  /**
   * Product stock status is in stock
   */
  IN_STOCK("IN_STOCK"),
  /**
   * Product stock status is out of stock
   */
  OUT_OF_STOCK("OUT_OF_STOCK"),
  /**
   * Fallback for values the client does not know
   */
  UNKNOWN__("UNKNOWN__"),
  ;

  companion object {
    /**
     * Matching is exact and case-sensitive. Any unmatched string, such as a status the server
     * added later, becomes UNKNOWN__ instead of throwing as valueOf would.
     */
    fun safeValueOf(rawValue: String): ProductStockStatus = values()
        .firstOrNull { it.rawValue == rawValue }
        ?: UNKNOWN__
  }
}
