/*
 * Holds the single zoned date-time naming which statement to fetch.
 */
package app.mad.libs.mageplatform.repositories.mrpmoney.types

import org.threeten.bp.ZonedDateTime

data class GetStatementRequest(
    val statementDate: ZonedDateTime
)
