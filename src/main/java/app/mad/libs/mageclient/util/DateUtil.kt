/*
 * Helpers that build Calendar values from numeric parts or date strings, and that format the
 * current local time as text.
 */
package app.mad.libs.mageclient.util

import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Calendar
import java.util.Date

object DateUtil {

    fun dateToCalendar(year: Int, month: Int, day: Int): Calendar {
        val calendar = Calendar.getInstance()
        // Calendar months count from zero, so month is 1–12 here: month 3 becomes index 2, March.
        // Hour, minute and second keep the current time.
        calendar.set(year, month - 1, day)
        return calendar
    }

    fun dateStringToCalender(date: String): Calendar {
        // Date(String) throws IllegalArgumentException when the text cannot be parsed.
        val parsedDate = Date(date)
        val calendar = Calendar.getInstance()
        calendar.time = parsedDate
        return calendar
    }

    fun getCurrentDate(): String {
        val instant = Instant.ofEpochMilli(System.currentTimeMillis())
        val date = LocalDateTime.ofInstant(instant, ZoneId.systemDefault())
        val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")
        return date.format(formatter)
    }
}
