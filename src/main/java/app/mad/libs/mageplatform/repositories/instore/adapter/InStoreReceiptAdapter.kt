/*
 * Converts in-store receipt query results into domain InStoreOrder entities, one per docket. The
 * outer map insists on a docket, a docket date and a parsable date, and throws
 * UnexpectedNullException otherwise. The parsed time is then handed to the item builder, so each
 * item's status carries the purchase time. Three local helpers build the address, totals and item
 * lines from the same docket. Apart from those three required values, missing fields become empty
 * strings, zeros or "N/A" rather than failures.
 */
package app.mad.libs.mageplatform.repositories.instore.adapter

import app.mad.libs.domain.entities.cart.Money
import app.mad.libs.domain.entities.customer.Address
import app.mad.libs.domain.entities.customer.InStoreOrder
import app.mad.libs.domain.entities.customer.OrderItem
import app.mad.libs.domain.entities.customer.OrderStatus
import app.mad.libs.domain.entities.customer.OrderTotals
import app.mad.libs.domain.entities.division.Division
import app.mad.libs.domain.exceptions.platform.PlatformException
import app.mad.libs.mageplatform.api.instore.GetInStoreReceiptsQuery
import app.mad.libs.mageplatform.util.date.toZonedDateTime
import org.threeten.bp.ZonedDateTime

internal fun List<GetInStoreReceiptsQuery.EmailDocketDetailViewModelFiltered>.asDomainEntity(): List<InStoreOrder> {
    // Only the address lines and the telephone are filled in, and every other Address field is
    // null. Null lines are dropped, and a missing list gives an empty one.
    fun buildAddress(filtered: GetInStoreReceiptsQuery.EmailDocketDetailViewModelFiltered): Address {
        val addressLines = (filtered.docketContent?.docket?.address?.addressLine ?: emptyList()).filterNotNull()
        val telephone = filtered.docketContent?.docket?.telephone ?: ""
        return Address(
            null, null, null, null, null, null, null, null, null, null,
            addressLines, telephone, null, null
        )
    }

    fun buildTotals(filtered: GetInStoreReceiptsQuery.EmailDocketDetailViewModelFiltered): OrderTotals {
        // Tax lines containing "Includes" are removed before any line is picked. The total is then
        // the first remaining line that mentions neither "After" nor "Before".
        val taxLines = filtered.docketContent?.docket?.sale?.tax?.taxLine?.filterNotNull()
            ?.filter { !it.contains("Includes") }
        val total = taxLines?.firstOrNull { !it.contains("After") && !it.contains("Before") } ?: ""
        val beforeTax = taxLines?.firstOrNull { it.contains("Before") } ?: ""
        val afterTax = taxLines?.firstOrNull { it.contains("After") } ?: ""
        // For example, "Total $12.50" gives the last word "$12.50", so the currency is "$" and the
        // amount is 12.5. A missing line or an unparsable number gives Money("", 0f).
        val amounts = listOf(total, beforeTax, afterTax).map { line ->
            if (line.isEmpty()) {
                Money("", 0f)
            } else {
                // The amount is the last word of the line, led by a one-character currency symbol
                val amount = line.substringAfterLast(" ")
                val currency = amount.take(1)
                amount.substring(1).toFloatOrNull()?.let { Money(currency, it) } ?: Money("", 0f)
            }
        }
        // The list order total, before-tax, after-tax matches the order of OrderTotals'
        // parameters.
        return OrderTotals(amounts[0], amounts[1], amounts[2])
    }

    fun buildItem(
        filtered: GetInStoreReceiptsQuery.EmailDocketDetailViewModelFiltered,
        time: ZonedDateTime
    ): List<OrderItem> {
        // The sale line with an empty description carries the currency symbol
        val currency = filtered.docketContent?.docket?.sale?.saleLines?.line
            ?.firstOrNull { it?.description == "" }?.value ?: "R"
        // Only lines with a non-blank item become OrderItems, and the item code fills two fields.
        // Value is parsed as a float and quantity as an int, and each falls back to 0.
        return filtered.docketContent?.docket?.sale?.saleLines?.line?.filterNotNull()
            ?.filter { !it.item.isNullOrBlank() }
            ?.map { line ->
                OrderItem(
                    line.item ?: "",
                    line.description ?: "",
                    "",
                    Money(currency, line.value?.toFloatOrNull() ?: 0f),
                    line.item ?: "",
                    line.quantity?.toIntOrNull() ?: 0,
                    0,
                    0,
                    OrderStatus.PurchasedInStore(time)
                )
            } ?: emptyList()
    }

    return map { filtered ->
        val docket = filtered.docketContent?.docket ?: throw PlatformException.UnexpectedNullException
        val timeStamp = docket.docketDate
            ?: throw PlatformException.UnexpectedNullException
        // The date must match the pattern held by ReceiptsDateTimeFormatter. A null parse result
        // throws instead of producing an order.
        val dateTime = timeStamp.toZonedDateTime(ReceiptsDateTimeFormatter.formatter)
            ?: throw PlatformException.UnexpectedNullException
        // Division names are matched exactly, and any unmatched name falls back to Apparel. The
        // sale and email docket ids are stringified.
        InStoreOrder(
            id = filtered.saleId.toString(),
            number = docket.sale?.docketNumber?.docketNumberLine?.number ?: "N/A",
            date = dateTime,
            paymentMethod = docket.sale?.header ?: "N/A",
            billingAddress = buildAddress(filtered),
            orderTotals = buildTotals(filtered),
            items = buildItem(filtered, dateTime),
            emailDocketId = filtered.emailDocketId.toString(),
            division = when (docket.divisionName) {
                "MR PRICE" -> Division.Apparel
                "MR PRICE SPORT" -> Division.Sport
                "MR PRICE HOME" -> Division.Home
                "MR PRICE MONEY" -> Division.Money
                else -> Division.Apparel
            },
            storeName = filtered.storeLocation ?: "",
            storeId = filtered.storeLocationId ?: 0,
            divisionId = docket.divisionId
        )
    }
}
