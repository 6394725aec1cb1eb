/*
 * Converts a customer-orders API fragment into the domain CustomerOrders model: each non-null
 * order becomes an Order with its items, totals, addresses, shipments, gift cards and a status
 * history. Status strings are turned into OrderStatus values by statusFromString, and
 * statusFromDateString first parses a date string with OrdersDateTimeFormatter.formatter. Sort
 * options, filter groups from getOrderFilterOptions and paging data are added around the orders.
 * Any required field that is null throws PlatformException.UnexpectedNullException, which stops
 * the conversion of the whole page rather than skipping one order.
 */
package app.mad.libs.mageplatform.repositories.customer.adapters

import app.mad.libs.domain.entities.cart.Money
import app.mad.libs.domain.entities.customer.Address
import app.mad.libs.domain.entities.customer.CustomerOrders
import app.mad.libs.domain.entities.customer.Order
import app.mad.libs.domain.entities.customer.OrderFilter
import app.mad.libs.domain.entities.customer.OrderFilterOption
import app.mad.libs.domain.entities.customer.OrderFilterType
import app.mad.libs.domain.entities.customer.OrderItem
import app.mad.libs.domain.entities.customer.OrderShipment
import app.mad.libs.domain.entities.customer.OrderSortOption
import app.mad.libs.domain.entities.customer.OrderStatus
import app.mad.libs.domain.entities.customer.OrderTotals
import app.mad.libs.domain.exceptions.platform.PlatformException
import app.mad.libs.mageplatform.api.fragment.CustomerOrdersFragment
import app.mad.libs.mageplatform.util.date.toZonedDate
import app.mad.libs.mageplatform.util.date.toZonedDateTime
import org.threeten.bp.ZonedDateTime

/**
 * Null entries in items are dropped before mapping, so the result can hold fewer orders than the
 * fragment lists.
 */
fun CustomerOrdersFragment.asDomainEntity(): CustomerOrders = CustomerOrders(
    this.items.filterNotNull().map { orderFragment ->

        val activeOrderStatus =
            orderFragment.fragments.orderFragment.run {
                // Fallback status: the order's current status string dated by the order date.
                statusFromDateString(orderFragment.fragments.orderFragment.status, this.order_date, true)
            }

        // The active status is dated by the latest history entry, falling back to the order date
        val activeParentOrderStatus =
            orderFragment.fragments.orderFragment.run {
                // The last non-null history entry in list order supplies only the date; the status
                // text is still the order's own status, not that entry's status.
                this.history?.filterNotNull()?.lastOrNull()?.date_time?.toZonedDateTime(OrdersDateTimeFormatter.formatter)?.let {
                    statusFromString(orderFragment.fragments.orderFragment.status, it, true)
                } ?: activeOrderStatus
            }

        val orderDate = orderFragment.fragments.orderFragment.run {
            this.order_date.toZonedDateTime(OrdersDateTimeFormatter.formatter)
        }
        // Only the estimated delivery date uses the fixed "yyyy-MM-dd" pattern; a null value stays
        // null instead of throwing.
        val deliveryDate = orderFragment.fragments.orderFragment.run {
            this.estimated_delivery_date?.toZonedDate("yyyy-MM-dd")
        }
        // statusHistory starts with currentStatus, then lists the history entries in reverse
        // order, each with its status lowercased and dated by its own date_time. For example,
        // history [submitted, shipped] gives [current, shipped, submitted].
        Order(
            id = orderFragment.fragments.orderFragment.id,
            date = orderDate,
            number = orderFragment.fragments.orderFragment.number,
            items = orderFragment.fragments.orderFragment.items?.filterNotNull()?.map {
                // Each item's status is dated by the order date, because items carry no date of
                // their own. Name, type, price, quantities and status are required. Null selected
                // options are dropped and become label/value pairs.
                OrderItem(
                    sku = it.product_sku,
                    name = it.product_name ?: throw PlatformException.UnexpectedNullException,
                    product_type = it.product_type ?: throw PlatformException.UnexpectedNullException,
                    price = Money(
                        it.product_sale_price_including_tax.currency?.rawValue
                            ?: throw PlatformException.UnexpectedNullException,
                        it.product_sale_price_including_tax.value?.toFloat()
                            ?: throw PlatformException.UnexpectedNullException
                    ),
                    id = it.id,
                    quantity_ordered = it.quantity_ordered?.toInt() ?: throw PlatformException.UnexpectedNullException,
                    quantity_shipped = it.quantity_shipped?.toInt() ?: throw PlatformException.UnexpectedNullException,
                    quantity_canceled = it.quantity_canceled?.toInt() ?: throw PlatformException.UnexpectedNullException,
                    status = statusFromDateString(it.status ?: throw PlatformException.UnexpectedNullException, orderFragment.fragments.orderFragment.order_date, true),
                    scene7ImageUrl = it.scene_seven_image_url,
                    options = if (it.selected_options != null) it.selected_options.filterNotNull()
                         .map { it.label to it.value } else emptyList(),
                    parentSku = it.parent_sku
                )
            } ?: emptyList(),
            orderTotals = orderFragment.fragments.orderFragment.run {
                // Subtotal, tax, grand total and shipping are required and throw when missing.
                // Only the first discount is read; with no discounts the currency is empty and the
                // amount is 0f, and this case does not throw.
                OrderTotals(
                    subtotal = Money(
                        this.total?.subtotal?.currency?.rawValue
                            ?: throw PlatformException.UnexpectedNullException,
                        this.total.subtotal?.value?.toFloat()
                            ?: throw PlatformException.UnexpectedNullException
                    ),
                    taxTotal = Money(
                        this.total.total_tax.currency?.rawValue
                            ?: throw PlatformException.UnexpectedNullException,
                        this.total.total_tax.value?.toFloat()
                            ?: throw PlatformException.UnexpectedNullException
                    ),
                    grandTotal = Money(
                        this.total.grand_total.currency?.rawValue
                            ?: throw PlatformException.UnexpectedNullException,
                        this.total.grand_total.value?.toFloat() ?: throw PlatformException.UnexpectedNullException
                    ),
                    shippingTotal = Money(
                        this.total.total_shipping.currency?.rawValue
                            ?: throw PlatformException.UnexpectedNullException,
                        this.total.total_shipping.value?.toFloat() ?: throw PlatformException.UnexpectedNullException
                    ),
                    discount = Money(
                        this.total.discounts?.firstOrNull()?.amount?.currency?.rawValue
                            ?: "",
                        this.total.discounts?.firstOrNull()?.amount?.value?.toFloat() ?: 0f
                    )
                )
            },
            shippingAddress = orderFragment.fragments.orderFragment.run {
                // Every shipping field is optional, so an order without a shipping address still
                // gets an Address whose fields are all null. The billing address below instead
                // throws when its city is missing.
                Address(
                    city = this.shipping_address?.city,
                    countryId = this.shipping_address?.country_code?.rawValue,
                    firstname = this.shipping_address?.firstname,
                    lastname = this.shipping_address?.lastname,
                    postcode = this.shipping_address?.postcode,
                    street = this.shipping_address?.street?.toList()?.filterNotNull(),
                    telephone = this.shipping_address?.telephone
                )
            },
            billingAddress = Address(
                city = orderFragment.fragments.orderFragment.billing_address?.city
                    ?: throw PlatformException.UnexpectedNullException,
                countryId = orderFragment.fragments.orderFragment.billing_address?.country_code?.rawValue,
                firstname = orderFragment.fragments.orderFragment.billing_address?.firstname,
                lastname = orderFragment.fragments.orderFragment.billing_address?.lastname,
                postcode = orderFragment.fragments.orderFragment.billing_address?.postcode,
                street = orderFragment.fragments.orderFragment.billing_address?.street?.toList()
                    ?.filterNotNull(),
                telephone = orderFragment.fragments.orderFragment.billing_address?.telephone
            ),
            estimatedDeliveryDate = deliveryDate,
            carrier = orderFragment.fragments.orderFragment.carrier ?: "",
            shippingMethod = orderFragment.fragments.orderFragment.shipping_method ?: "",
            currentStatus = activeParentOrderStatus,
            statusHistory = listOf(
                activeParentOrderStatus
            ) + (orderFragment.fragments.orderFragment.history?.filterNotNull()?.reversed()
                ?.map { statusFromDateString(it.status.lowercase(), it.date_time, true) }
                ?: emptyList()),
            shipments = orderFragment.fragments.orderFragment.shipments?.map {
                // Each shipment expands into one OrderShipment per tracking entry, all tagged with
                // the shipment id, and the lists are then flattened. A null shipment or a shipment
                // with no tracking adds nothing, and null tracking fields become empty strings.
                it?.tracking?.map { tracking ->
                    OrderShipment(
                        trackingNumber = tracking?.number ?: "",
                        trackingTitle = tracking?.title ?: "",
                        trackingCarrier = tracking?.carrier ?: "",
                        id = it.id
                    )
                } ?: emptyList()
            }?.flatten() ?: emptyList(),
            giftCards = orderFragment.fragments.orderFragment.total?.gift_cards?.map {
                    (it?.code ?: "") to (it?.amount?.value?.toFloat() ?: 0f)
                }
                    ?: listOf(),
            paymentMethod = orderFragment.fragments.orderFragment.payment_methods?.firstOrNull()?.name
                ?: ""
        )

    },
    orderSortOptions = this.orderSort?.filter { it?.key != null && it.value.isNullOrBlank().not() }
        ?.map {
            // The filter above keeps only entries with a non-null key and a non-blank value, so
            // here only the label can fall back to an empty string.
            OrderSortOption(
                key = it?.key ?: 0,
                label = it?.label ?: "",
                value = it?.value ?: ""
            )
        } ?: listOf(),

    orderFilterOptions = this.getOrderFilterOptions(),
    currentPage = this.page_info?.current_page ?: throw PlatformException.UnexpectedNullException,
    totalPages = this.page_info.total_pages ?: throw PlatformException.UnexpectedNullException,
    pageSize = this.page_info.page_size ?: throw PlatformException.UnexpectedNullException

)

/**
 * Matching ignores case, and both "canceled" and "cancelled" map to Cancelled. isActive becomes
 * isComplete for every known status, but Unknown does not use it. Every caller in this file passes
 * true.
 */
private fun statusFromString(status: String, date: ZonedDateTime, isActive: Boolean): OrderStatus {
   return when (status.lowercase()) {
        "delivered" -> OrderStatus.Delivered(isComplete = isActive, date = date)
        "partially delivered" -> OrderStatus.PartiallyDelivered(
            isComplete = isActive,
            date = date
        )
        "returned" -> OrderStatus.Returned(isComplete = isActive, date = date)
        "awaiting payment" -> OrderStatus.AwaitingPayment(isComplete = isActive, date = date)
        "on hold" -> OrderStatus.OnHold(isComplete = isActive, date = date)
        "canceled" -> OrderStatus.Cancelled(isComplete = isActive, date = date)
        "shipped" -> OrderStatus.Shipped(isComplete = isActive, date = date)
        "ready for store pick up" -> OrderStatus.ReadyForStorePickup(
            isComplete = isActive,
            date = date
        )
        "ready to ship" -> OrderStatus.ReadyToShip(isComplete = isActive, date = date)
        "partially returned" -> OrderStatus.PartiallyReturned(isComplete = isActive, date = date)
        "processing" -> OrderStatus.ProcessingOrder(isComplete = isActive, date = date)
        "failed delivery" -> OrderStatus.FailedDelivery(isComplete = isActive, date = date)
        "ready for collection" -> OrderStatus.ReadyForCollection(isComplete = isActive, date = date)
        "submitted" -> OrderStatus.Submitted(isComplete = isActive, date = date)
        "cancelled" -> OrderStatus.Cancelled(isComplete = isActive, date = date)
        "unknown" ->  OrderStatus.Unknown("N/A", date = date )
        else -> {
            // Unrecognised statuses are kept as a readable label: "out_for_delivery" becomes "Out
            // for delivery".
            OrderStatus.Unknown(status.replace("_", " ").capitalize(), date)
        }

    }
}

/**
 * Parses the date with the shared orders formatter, then applies the same mapping as
 * statusFromString.
 */
private fun statusFromDateString(status: String, orderDate: String, isActive: Boolean): OrderStatus {
    val date = orderDate.toZonedDateTime(OrdersDateTimeFormatter.formatter)
    return statusFromString(status, date, isActive)
}

/**
 * Builds one OrderFilterOption for each of four filter types from ordersFilter. A missing
 * ordersFilter or a missing list gives an empty group.
 */
private fun CustomerOrdersFragment.getOrderFilterOptions(): List<OrderFilterOption> {
    val statusFilters = OrderFilterOption(
        OrderFilterType.STATUS,
        this.ordersFilter?.statuses?.filter {
            // Status filters are the strictest: the count must be above zero, the label non-blank
            // and the value non-empty. Elvis binds tighter than the comparison, so a null count
            // counts as 0 and the entry is dropped.
            it?.count ?: 0 > 0 && !it?.label.isNullOrBlank() && it?.value.isNullOrEmpty().not()
        }?.map {
            OrderFilter(
                it?.count ?: 0,
                label = it?.label ?: "",
                value = it?.value ?: ""
            )
        } ?: listOf()
    )

    val dateFilters = OrderFilterOption(
        OrderFilterType.DATES,
        this.ordersFilter?.dates?.filter {
            // Date filters need only non-null fields, so a count of zero or a blank label is still
            // kept.
            it?.count != null && it.label != null && it.value != null
        }?.map {
            OrderFilter(
                it?.count ?: 0,
                label = it?.label ?: "",
                value = it?.value ?: ""
            )
        } ?: listOf()
    )
    val divisionFilters = OrderFilterOption(
        OrderFilterType.DIVISION,
        this.ordersFilter?.divisions?.filter {
            // Same non-null-only rule as the date filters.
            it?.count != null && it.label != null && it.value != null
        }?.map {
            OrderFilter(
                it?.count ?: 0,
                label = it?.label ?: "",
                value = it?.value ?: ""
            )
        } ?: listOf()
    )


    val deliveryOptionsFilters = OrderFilterOption(
        OrderFilterType.DELIVERY_METHOD,
        this.ordersFilter?.delivery_methods?.filter {
            // Same non-null-only rule, applied to delivery methods.
            it?.count != null && it.label != null && it.value != null
        }?.map {
            OrderFilter(
                it?.count ?: 0,
                label = it?.label ?: "",
                value = it?.value ?: ""
            )
        } ?: listOf()
    )

    // The returned order is dates, delivery methods, divisions, then statuses, whatever order they
    // were built in. Groups that end up empty are left out, so the list can hold zero to four
    // entries.
    return listOf(dateFilters, deliveryOptionsFilters, divisionFilters, statusFilters).filter {
        it.filters.isNotEmpty()
    }
}
