/*
 * Converts GraphQL registry status strings to enum constants, returning a catch-all constant when
 * a string matches no known value.
 */
package app.mad.libs.mageplatform.api.type

import com.apollographql.apollo.api.EnumValue

enum class GiftRegistryStatus(override val rawValue: String) :
    EnumValue {
  ACTIVE(rawValue = "ACTIVE"),
  INACTIVE(rawValue = "INACTIVE"),
  /**
   * Auto generated constant for unknown enum values
   */
  UNKNOWN__(rawValue = "UNKNOWN__"),
  ;

  companion object {
    /**
     * This is a linear scan over all constants, so UNKNOWN__ is also returned when given its own
     * raw name.
     */
    fun safeValueOf(rawValue: String): GiftRegistryStatus {
      for (e in values()) {
        if (e.rawValue == rawValue) return e
      }
      return UNKNOWN__
    }
  }
}
