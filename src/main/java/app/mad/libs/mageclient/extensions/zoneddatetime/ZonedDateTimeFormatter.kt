/*
 * Holds one shared formatter with the pattern day, full month name, four-digit year.
 */
package app.mad.libs.mageclient.extensions.zoneddatetime

import org.threeten.bp.format.DateTimeFormatter

internal object ZonedDateTimeFormatter {

    val standardFormatter: DateTimeFormatter = DateTimeFormatter.ofPattern("dd MMMM yyyy")
}
