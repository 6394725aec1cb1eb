/*
 * Maps gift card type strings to constants; safeValueOf returns UNKNOWN__ for any string other
 * than an exact, case-sensitive VIRTUAL, PHYSICAL or COMBINED.
 */
package app.mad.libs.mageplatform.api.type

import com.apollographql.apollo.api.EnumValue

/**
 * The kind of a gift card product
 */
enum class GiftCardTypeEnum(
  override val rawValue: String
) : EnumValue {
  VIRTUAL("VIRTUAL"),

  PHYSICAL("PHYSICAL"),

  COMBINED("COMBINED"),

  /**
   * Auto generated constant for unknown enum values
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
    fun safeValueOf(rawValue: String): GiftCardTypeEnum = values().find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
