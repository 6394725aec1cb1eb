/*
 * Holds the one formatter used to parse receipt docket timestamps, built once and shared.
 */
package app.mad.libs.mageplatform.repositories.instore.adapter

import org.threeten.bp.format.DateTimeFormatter

internal object ReceiptsDateTimeFormatter {
    val formatter: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyy/MM/dd HH:mm:ss")
}
