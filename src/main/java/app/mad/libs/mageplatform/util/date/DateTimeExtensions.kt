/*
 * Parses date and date-time text into ZonedDateTime values fixed to the Africa/Johannesburg zone.
 */
package app.mad.libs.mageplatform.util.date

import org.threeten.bp.LocalDate
import org.threeten.bp.ZoneId
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.format.DateTimeFormatter
import java.util.Locale

fun String.toZonedDateTime(
    dateTimeFormatter: DateTimeFormatter = DateTimeFormatter.ofPattern("dd MMM yyyy HH:mm:ss")
): ZonedDateTime {
    // The default pattern carries no zone or offset, and ZonedDateTime.parse needs one, so the
    // formatter supplies the zone.
    val formatter = dateTimeFormatter.withZone(ZoneId.of("Africa/Johannesburg"))
    return ZonedDateTime.parse(this, formatter)
}

fun String.toZonedDate(pattern: String): ZonedDateTime {
    return LocalDate
        .parse(this, DateTimeFormatter.ofPattern(pattern, Locale.getDefault()))
        .atStartOfDay(ZoneId.of("Africa/Johannesburg"))
}
