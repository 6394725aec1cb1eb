/*
 * Start and end zoned date-times bounding a transactions query; their order is not checked here.
 */
package app.mad.libs.mageplatform.repositories.mrpmoney.types

import org.threeten.bp.ZonedDateTime

data class GetUserTransactionsRequest(
    val startDate: ZonedDateTime,
    val endDate: ZonedDateTime
)
