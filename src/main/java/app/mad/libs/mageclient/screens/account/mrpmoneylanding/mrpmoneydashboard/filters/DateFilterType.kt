/*
 * Defines the date-range filter options. Each option passes a fixed label and its selection flag
 * up to BaseFilterType. startDate and endDate are worked out again from the current clock on every
 * read. CustomDate instead snaps its stored, changeable dates to day boundaries.
 */
package app.mad.libs.mageclient.screens.account.mrpmoneylanding.mrpmoneydashboard.filters

import org.threeten.bp.ZonedDateTime
import org.threeten.bp.temporal.TemporalAdjusters

sealed class DateFilterType(override val description: String, isSelected: Boolean) :
    BaseFilterType(isSelected) {
    class MonthToDate(isSelected: Boolean = false) : DateFilterType("Month-to-date", isSelected)
    class LastMonth(isSelected: Boolean = false) : DateFilterType("Last Month", isSelected)
    class Last3Months(isSelected: Boolean = false) : DateFilterType("Last 3 Months", isSelected)
    class CustomDate(
        var customStartDate: ZonedDateTime,
        var customEndDate: ZonedDateTime,
        isSelected: Boolean = false
    ) :
        DateFilterType("Custom date", isSelected)

    /**
     * Example with now on 15 May: MonthToDate starts 1 May 00:00, LastMonth starts 1 April and
     * Last3Months starts 1 February, all at midnight in the current zone.
     */
    val startDate: ZonedDateTime
        get() = when (this) {
            is MonthToDate -> ZonedDateTime.now().withDayOfMonth(1).withStartOfDayTime()
            is LastMonth -> ZonedDateTime.now().minusMonths(1).withDayOfMonth(1)
                .withStartOfDayTime()
            is Last3Months -> ZonedDateTime.now().minusMonths(3).withDayOfMonth(1)
                .withStartOfDayTime()
            is CustomDate -> customStartDate.withStartOfDayTime()
        }

    /**
     * With now in May, both LastMonth and Last3Months end on 30 April at 23:59:59, so the current
     * month is left out. MonthToDate ends at the present instant.
     */
    val endDate: ZonedDateTime
        get() = when (this) {
            is MonthToDate -> ZonedDateTime.now()
            is LastMonth -> ZonedDateTime.now().minusMonths(1)
                .with(TemporalAdjusters.lastDayOfMonth()).withEndOfDayTime()
            is Last3Months -> ZonedDateTime.now().minusMonths(1)
                .with(TemporalAdjusters.lastDayOfMonth()).withEndOfDayTime()
            is CustomDate -> customEndDate.withEndOfDayTime()
        }

    // region Extensions
    private fun ZonedDateTime.withStartOfDayTime() = withHour(0).withMinute(0).withSecond(0).withNano(0)
    /**
     * Both helpers keep the date and zone and change only the time of day.
     */
    private fun ZonedDateTime.withEndOfDayTime() = withHour(23).withMinute(59).withSecond(59).withNano(999)
}
