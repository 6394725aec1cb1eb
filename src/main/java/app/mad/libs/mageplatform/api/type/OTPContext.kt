/*
 * Maps the server's enum strings for the context an OTP is issued in.
 */
package app.mad.libs.mageplatform.api.type

import com.apollographql.apollo.api.EnumValue

enum class OTPContext(override val rawValue: String) : EnumValue {
   ACCOUNTLINKING("AccountLinking"),
   AIRTIMEDATA("AirtimeData"),
   CHECKOUT("Checkout"),
   SCAN2PAY("Scan2Pay"),
   UNKNOWN__("UNKNOWN__");

  companion object {
    /**
     * Matching is exact and case-sensitive; any unrecognised string yields UNKNOWN__ rather than
     * throwing like valueOf.
     */
    fun safeValueOf(rawValue: String): OTPContext = values().firstOrNull { it.rawValue == rawValue } ?:
        UNKNOWN__
  }
}
