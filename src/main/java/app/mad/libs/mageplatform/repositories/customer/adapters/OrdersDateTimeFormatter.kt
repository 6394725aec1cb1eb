/*
 * Holds one shared formatter for date-times written as year-month-day, then 24-hour time.
 */
package app.mad.libs.mageplatform.repositories.customer.adapters

import org.threeten.bp.format.DateTimeFormatter

object OrdersDateTimeFormatter {
    val formatter: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")
}
