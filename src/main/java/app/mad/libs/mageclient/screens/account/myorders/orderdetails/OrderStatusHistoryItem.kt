/*
 * Turns one status from an order's history into a display row: a label, an icon category, a
 * completion flag and an optional date. fromOrderStatus maps each OrderStatus subtype to a
 * matching StatusIconType and takes the label from toStatusString. The completion flag is read
 * from the order's current status, not from the status being converted. At render time,
 * StatusIconType resolves to a drawable resource, picking a red variant when the caller marks the
 * row as the first item.
 */
package app.mad.libs.mageclient.screens.account.myorders.orderdetails

import app.mad.libs.domain.entities.customer.Order
import app.mad.libs.domain.entities.customer.OrderStatus
import app.mad.libs.mageclient.R
import app.mad.libs.mageclient.screens.account.myorders.extensions.toStatusString
import org.threeten.bp.ZonedDateTime

/**
 * Immutable row model: statusCompleted defaults to false and date to null when a caller builds an
 * item directly instead of through fromOrderStatus.
 */
data class OrderStatusHistoryItem(
    val statusIcon: StatusIconType,
    val statusString: String,
    val statusCompleted: Boolean = false,
    val date: ZonedDateTime? = null
) {

    companion object {

        /**
         * The orderStatus argument supplies the label, icon and date, while order only supplies
         * the completion flag. So every item built for one order shares the same statusCompleted
         * value; for example, if the current status is complete, an older Submitted entry is also
         * marked completed.
         */
        fun fromOrderStatus(orderStatus: OrderStatus, order: Order): OrderStatusHistoryItem {
            val status = orderStatus.toStatusString()

            // This when is used as a value and has no else branch, so the compiler requires it to
            // cover every OrderStatus subtype. Adding a new subtype will not compile until it is
            // mapped here.
            val icon = when (orderStatus) {
                is OrderStatus.AwaitingPayment -> StatusIconType.AwaitingPayment
                is OrderStatus.Submitted -> StatusIconType.Submitted
                is OrderStatus.PurchasedInStore -> StatusIconType.PurchasedInStore
                is OrderStatus.ReadyForCollection -> StatusIconType.ReadyForCollection
                is OrderStatus.ReadyForStorePickup -> StatusIconType.ReadyForStorePickup
                is OrderStatus.ProcessingOrder -> StatusIconType.ProcessingOrder
                is OrderStatus.OnHold -> StatusIconType.OnHold
                is OrderStatus.ReadyToShip -> StatusIconType.ReadyToShip
                is OrderStatus.Shipped -> StatusIconType.Shipped
                is OrderStatus.PartiallyDelivered -> StatusIconType.PartiallyDelivered
                is OrderStatus.Delivered -> StatusIconType.Delivered
                is OrderStatus.PartiallyReturned -> StatusIconType.PartiallyReturned
                is OrderStatus.Returned -> StatusIconType.Returned
                is OrderStatus.FailedDelivery -> StatusIconType.FailedDelivery
                is OrderStatus.Cancelled -> StatusIconType.Cancelled
                // Unknown statuses fall back to the generic hat icon
                is OrderStatus.Unknown -> StatusIconType.Hat
            }

            // The date is passed through unchanged from the history entry, so it is null whenever
            // that entry carries no date.
            return OrderStatusHistoryItem(
                statusIcon = icon,
                statusString = status,
                statusCompleted = order.currentStatus.isComplete,
                date = orderStatus.date
            )
        }
    }

    /**
     * Each icon category is a singleton object, so categories compare by identity and carry no
     * data of their own; the drawable is chosen only in resourceDrawable.
     */
    sealed class StatusIconType {

        /**
         * isFirstItem selects the red variant of each drawable and defaults to false. For example,
         * Shipped gives orders_shipped_icon_red when true and orders_shipped_icon otherwise.
         * PurchasedInStore and Hat resolve to the same pair of hat drawables.
         */
        fun resourceDrawable(isFirstItem: Boolean = false): Int {
            return when (this) {
                is Hat -> if (isFirstItem) R.drawable.orders_hat_icon_red else R.drawable.orders_hat_icon
                is AwaitingPayment -> if (isFirstItem) R.drawable.orders_awaiting_payment_red else R.drawable.orders_awaiting_payment
                is Cancelled -> if (isFirstItem) R.drawable.orders_cancelled_icon_red else R.drawable.orders_cancelled_icon
                is Delivered -> if (isFirstItem) R.drawable.orders_delivered_icon_red else R.drawable.orders_delivered_icon
                is FailedDelivery -> if (isFirstItem) R.drawable.orders_failed_delivery_icon_red else R.drawable.orders_failed_delivery_icon
                is OnHold -> if (isFirstItem) R.drawable.orders_on_hold_icon_red else R.drawable.orders_on_hold_icon
                is PartiallyDelivered -> if (isFirstItem) R.drawable.orders_partially_delivered_red else R.drawable.orders_partially_delivered
                is PartiallyReturned -> if (isFirstItem) R.drawable.orders_partially_returned_icon_red else R.drawable.orders_partially_returned_icon
                is ProcessingOrder -> if (isFirstItem) R.drawable.orders_processing_icon_red else R.drawable.orders_processing_icon
                is ReadyForCollection -> if (isFirstItem) R.drawable.orders_ready_for_collection_red else R.drawable.orders_ready_for_collection
                is ReadyForStorePickup -> if (isFirstItem) R.drawable.orders_ready_for_store_pick_up_icon_red else R.drawable.orders_ready_for_store_pick_up_icon
                is ReadyToShip -> if (isFirstItem) R.drawable.orders_ready_to_ship_icon_red else R.drawable.orders_ready_to_ship_icon
                is Returned -> if (isFirstItem) R.drawable.orders_returned_icon_red else R.drawable.orders_returned_icon
                is Shipped -> if (isFirstItem) R.drawable.orders_shipped_icon_red else R.drawable.orders_shipped_icon
                is Submitted -> if (isFirstItem) R.drawable.orders_submitted_icon_red else R.drawable.orders_submitted_icon
                is PurchasedInStore -> if (isFirstItem) R.drawable.orders_hat_icon_red else R.drawable.orders_hat_icon
            }
        }

        /**
         * Each object declared here needs its own branch in resourceDrawable, because that when
         * also has no else and must stay exhaustive.
         */
        object AwaitingPayment : StatusIconType()
        object Cancelled : StatusIconType()
        object Delivered : StatusIconType()
        object FailedDelivery : StatusIconType()
        object Hat : StatusIconType()
        object OnHold : StatusIconType()
        object PartiallyDelivered : StatusIconType()
        object PartiallyReturned : StatusIconType()
        object ProcessingOrder : StatusIconType()
        object ReadyForCollection : StatusIconType()
        object ReadyForStorePickup : StatusIconType()
        object ReadyToShip : StatusIconType()
        object Returned : StatusIconType()
        object Shipped : StatusIconType()
        object Submitted : StatusIconType()
        object PurchasedInStore : StatusIconType()
    }
}
