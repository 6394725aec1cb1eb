package app.mad.libs.mageplatform.api.type

import com.apollographql.apollo.api.EnumValue

/**
 * An enumeration of price views.
 *
 * Values:
 * - PRICE_RANGE
 * - AS_LOW_AS
 * - UNKNOWN__: Returned by safeValueOf for an unrecognised raw value
 */
enum class PriceViewEnum(override val rawValue: String) : EnumValue {
  PRICE_RANGE("PRICE_RANGE"),
  AS_LOW_AS("AS_LOW_AS"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    /**
     * Matching is exact and case-sensitive. Any other string returns UNKNOWN__ instead of throwing
     * as valueOf would.
     */
    fun safeValueOf(rawValue: String): PriceViewEnum = values().find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
