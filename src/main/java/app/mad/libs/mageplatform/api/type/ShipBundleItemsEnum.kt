package app.mad.libs.mageplatform.api.type

import com.apollographql.apollo.api.EnumValue

/**
 * Indicates whether items in a bundled product are shipped together or separately
 */
enum class ShipBundleItemsEnum(
  override val rawValue: String
) : EnumValue {
  /**
   * Bundle items are shipped together
   */
  TOGETHER("TOGETHER"),
  /**
   * Bundle items are shipped separately
   */
  SEPARATELY("SEPARATELY"),
  /**
   * Auto generated constant for unknown enum values
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
    /**
     * A raw value without an exact, case-sensitive match becomes UNKNOWN__, unlike valueOf, which
     * would throw.
     */
    fun safeValueOf(rawValue: String): ShipBundleItemsEnum = values().find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
