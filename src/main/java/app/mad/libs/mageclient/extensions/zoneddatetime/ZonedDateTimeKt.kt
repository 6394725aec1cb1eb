/*
 * Formats a ZonedDateTime for display with the shared day-month-year pattern.
 */
package app.mad.libs.mageclient.extensions.zoneddatetime

import org.threeten.bp.ZonedDateTime

fun ZonedDateTime.toDisplayDate(): String {
    return this.format(ZonedDateTimeFormatter.standardFormatter)
}
