package app.mad.libs.mageplatform.api.type

import com.apollographql.apollo.api.EnumValue

/**
 * Payment Type
 */
enum class DigitalPaymentType(override val rawValue: String) : EnumValue {
    /**
     * Account
     */
    ACCOUNT("Account"),

    /**
     * CreditCard
     */
    CREDITCARD("CreditCard"),

    /**
     * VisaCheckout
     */
    VISACHECKOUT("VisaCheckout"),

    /**
     * Master Pass
     */
    MASTERPASS("MasterPass"),
    /**
     * Auto generated constant for unknown enum values
     */
    UNKNOWN__("UNKNOWN__");

    companion object {
        /**
         * Matches on rawValue, not the constant name, so "CreditCard" gives CREDITCARD. Any
         * unmatched string gives UNKNOWN__ instead of throwing.
         */
        fun safeValueOf(rawValue: String): DigitalPaymentType {
            return values().find { it.rawValue == rawValue } ?: UNKNOWN__
        }
    }
}
