/*
 * Translates GraphQL mobile service type strings into enum constants, falling back to a catch-all
 * constant for any value it does not recognize.
 */
package app.mad.libs.mageplatform.api.type

import com.apollographql.apollo.api.EnumValue

enum class MobileProviderServiceType(override val rawValue: String) :
    EnumValue {
  AIRTIME(rawValue = "AIRTIME"),
  DATA(rawValue = "DATA"),
  /**
   * Auto generated constant for unknown enum values
   */
  UNKNOWN__(rawValue = "UNKNOWN__"),
  ;

  companion object {
    fun safeValueOf(rawValue: String): MobileProviderServiceType {
      for (e in values()) {
        if (e.rawValue == rawValue) return e
      }
      // Unknown strings such as "VOICE" map here, so callers must handle UNKNOWN__ alongside
      // AIRTIME and DATA.
      return UNKNOWN__
    }
  }
}
