/*
 * Maps the server's strings for how an OTP is delivered; raw values can differ in case from
 * constant names.
 */
package app.mad.libs.mageplatform.api.type

import com.apollographql.apollo.api.EnumValue

enum class OTPType(override val rawValue: String) : EnumValue {
   SMS("SMS"),
   EMAIL("Email"),
   UNKNOWN__("UNKNOWN__");

  companion object {
    /**
     * An unmatched string such as "EMAIL" returns UNKNOWN__.
     */
    fun safeValueOf(rawValue: String): OTPType = values().firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
