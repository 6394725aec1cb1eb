package app.mad.libs.mageplatform.api.type

import com.apollographql.apollo.api.EnumValue

/**
 * Sort Email Docket By Field
 */
enum class EmailDocketSortField(override val rawValue: String) : EnumValue {
    /**
     * Sort Email Docket By DivisionId
     */
    DIVISIONID("DivisionId"),

    /**
     * Sort Email Docket By StoreLocationId
     */
    STORELOCATIONID("StoreLocationId"),

    /**
     * Date
     */
    DOCKETDATE("DocketDate"),
    /**
     * Auto generated constant for unknown enum values
     */
    UNKNOWN__("UNKNOWN__");

    companion object {
        /**
         * Matches on rawValue, so "DocketDate" gives DOCKETDATE, but "DOCKETDATE" gives UNKNOWN__.
         */
        fun safeValueOf(rawValue: String): EmailDocketSortField {
            return values().find { it.rawValue == rawValue } ?: UNKNOWN__
        }
    }
}
