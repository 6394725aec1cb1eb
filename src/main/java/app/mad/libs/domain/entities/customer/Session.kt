/*
 * Holds a session token string together with its expiry as a zoned date-time.
 */
package app.mad.libs.domain.entities.customer

import org.threeten.bp.ZonedDateTime

data class Session(
    val token: String,
    val expiry: ZonedDateTime
)
