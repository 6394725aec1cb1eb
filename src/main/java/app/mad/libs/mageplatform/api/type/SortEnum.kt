package app.mad.libs.mageplatform.api.type

import com.apollographql.apollo.api.EnumValue

enum class SortEnum(override val rawValue: String) : EnumValue {
  ASC("ASC"),
  DESC("DESC"),
  /**
   * An enum value that is not yet known to this library. The rawValue holds the raw string
   * representation of this enum as found in the JSON response
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
    /**
     * Matching is exact, so lowercase or unrecognised strings map to UNKNOWN__ instead of
     * throwing.
     */
    fun safeValueOf(rawValue: String): SortEnum = SortEnum.values().firstOrNull { it.rawValue ==
        rawValue } ?: UNKNOWN__
  }
}
