/*
 * Maps the application names used by the GraphQL schema to constants.
 */
package app.mad.libs.mageplatform.api.type

import com.apollographql.apollo.api.EnumValue

enum class Application(override val rawValue: String) : EnumValue {
  IOS("IOS"),

  WEB("WEB"),

  ANDROID("ANDROID"),

  /**
   * Fallback constant for unknown enum values
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
    /**
     * The match is exact and case-sensitive, so "ios" gives UNKNOWN__ rather than an exception.
     */
    fun safeValueOf(rawValue: String): Application {
      return values().find { it.rawValue == rawValue } ?: UNKNOWN__
    }
  }
}
