/*
 * Maps raw voucher type strings to constants, matching case-sensitively; any unmatched string,
 * such as "showmax", becomes UNKNOWN__.
 */
package app.mad.libs.mageplatform.api.type

import com.apollographql.apollo.api.EnumValue

enum class VoucherTypeEnum(override val rawValue: String) : EnumValue {
  SHOWMAX("SHOWMAX"),
  NETCARE("NETCARE"),
  ELECTRICITY("ELECTRICITY"),
  UNKNOWN("UNKNOWN"),
  UNKNOWN__("UNKNOWN__"),
  ;

  companion object {
    fun safeValueOf(rawValue: String): VoucherTypeEnum = values().find { it.rawValue == rawValue }
        ?: UNKNOWN__
  }
}
