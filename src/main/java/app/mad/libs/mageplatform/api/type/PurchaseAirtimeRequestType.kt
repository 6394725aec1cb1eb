/*
 * Lists the kinds of airtime purchase request, each paired with its wire string.
 */
package app.mad.libs.mageplatform.api.type

import com.apollographql.apollo.api.EnumValue

enum class PurchaseAirtimeRequestType(
  override val rawValue: String
) : EnumValue {
  AIRTIME("AIRTIME"),
  DATA("DATA"),
  UNKNOWN__("UNKNOWN__"),
  ;

  companion object {
    /**
     * Compares rawValue exactly, so any string that does not match, including a different case,
     * gives UNKNOWN__ instead of an exception.
     */
    fun safeValueOf(rawValue: String): PurchaseAirtimeRequestType = values()
        .firstOrNull { it.rawValue == rawValue }
        ?: UNKNOWN__
  }
}
