/*
 * Holds one shared year-month-day formatter for gift-registry dates; being immutable, it can be
 * reused across threads.
 */
package app.mad.libs.mageplatform.repositories.giftregistry.adapters

import org.threeten.bp.format.DateTimeFormatter

object GiftRegDateFormatter {
    val formatter: DateTimeFormatter = DateTimeFormatter.ofPattern("uuuu-MM-dd")
}
