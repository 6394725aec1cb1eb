package app.mad.libs.mageplatform.api.type

import com.apollographql.apollo.api.EnumValue

enum class SLSortDirection(
  override val rawValue: String
) : EnumValue
{
  /**
   * Sort the results in ascending order (eg: a to Z, 1 to 9)
   */
  ASC("ASC"),

  /**
   * Sort the results in descending order (eg: Z to a, 9 to 1)
   */
  DESC("DESC"),

  /**
   * Auto generated constant for unknown enum values
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
    /**
     * Unlike valueOf, an unmatched rawValue, including an empty string, returns UNKNOWN__ instead
     * of throwing.
     */
    fun safeValueOf(rawValue: String): SLSortDirection {
      return values().find { it.rawValue == rawValue } ?: UNKNOWN__
    }
  }
}
