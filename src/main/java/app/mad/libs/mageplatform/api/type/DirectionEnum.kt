package app.mad.libs.mageplatform.api.type

import com.apollographql.apollo.api.EnumValue

/**
 * Specifies whether the sort is ascending or descending
 */
enum class DirectionEnum(override val rawValue: String) : EnumValue {
    /**
     * Ascending
     */
    ASC("ASC"),

    /**
     * Descending
     */
    DESC("DESC"),
    /**
     * Auto generated constant for unknown enum values
     */
    UNKNOWN__("UNKNOWN__");

    companion object {
        /**
         * The comparison is exact and case-sensitive, so "asc" gives UNKNOWN__, not ASC.
         */
        fun safeValueOf(rawValue: String): DirectionEnum {
            return values().find { it.rawValue == rawValue } ?: UNKNOWN__
        }
    }
}
