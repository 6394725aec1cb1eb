package app.mad.libs.mageplatform.api.type

import com.apollographql.apollo.api.EnumValue

/**
 * An enumeration of price types.
 *
 * Values:
 * - FIXED
 * - PERCENT
 * - DYNAMIC
 * - UNKNOWN__: Returned by safeValueOf for an unrecognised raw value
 */
enum class PriceTypeEnum(override val rawValue: String) : EnumValue {
  FIXED("FIXED"),
  PERCENT("PERCENT"),
  DYNAMIC("DYNAMIC"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    /**
     * Matching is exact and case-sensitive. Any other string returns UNKNOWN__ instead of throwing
     * as valueOf would.
     */
    fun safeValueOf(rawValue: String): PriceTypeEnum = values().find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
