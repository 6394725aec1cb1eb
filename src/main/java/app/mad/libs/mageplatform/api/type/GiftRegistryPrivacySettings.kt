/*
 * Maps GraphQL privacy-setting strings to enum constants, and falls back to a catch-all constant
 * for any string it does not know.
 */
package app.mad.libs.mageplatform.api.type

import com.apollographql.apollo.api.EnumValue

enum class GiftRegistryPrivacySettings(override val rawValue: String) :
    EnumValue {
  PRIVATE(rawValue = "PRIVATE"),
  PUBLIC(rawValue = "PUBLIC"),
  /**
   * Auto generated constant for unknown enum values
   */
  UNKNOWN__(rawValue = "UNKNOWN__"),
  ;

  companion object {
    fun safeValueOf(rawValue: String): GiftRegistryPrivacySettings {
      for (e in values()) {
        if (e.rawValue == rawValue) return e
      }
      // Unmatched input lands here instead of throwing as valueOf would; matching is
      // case-sensitive, so "public" yields UNKNOWN__.
      return UNKNOWN__
    }
  }
}
