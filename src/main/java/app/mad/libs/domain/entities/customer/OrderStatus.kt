/*
 * Models an order state as a closed set of subclasses, each reporting whether that state counts as
 * complete and carrying an optional ZonedDateTime. Most subclasses let the creator decide
 * completeness, so the same state can be complete in one order and not in another.
 */
package app.mad.libs.domain.entities.customer

import org.threeten.bp.ZonedDateTime

/**
 * Because the class is sealed, a when over OrderStatus can cover every subclass without an else
 * branch; isComplete and date are fixed once constructed.
 */
sealed class OrderStatus(val isComplete: Boolean, val date: ZonedDateTime? = null) {

    /**
     * PurchasedInStore always reports complete, whatever date it is given.
     */
    class PurchasedInStore(date: ZonedDateTime? = null) : OrderStatus(true, date)
    class Cancelled(isComplete: Boolean, date: ZonedDateTime? = null) : OrderStatus(isComplete, date)
    class Delivered(isComplete: Boolean, date: ZonedDateTime? = null) : OrderStatus(isComplete, date)
    class FailedDelivery(isComplete: Boolean, date: ZonedDateTime? = null) : OrderStatus(isComplete, date)
    class OnHold(isComplete: Boolean, date: ZonedDateTime? = null) : OrderStatus(isComplete, date)
    class PartiallyDelivered(isComplete: Boolean, date: ZonedDateTime? = null) : OrderStatus(isComplete, date)
    class PartiallyReturned(isComplete: Boolean, date: ZonedDateTime? = null) : OrderStatus(isComplete, date)
    class ProcessingOrder(isComplete: Boolean, date: ZonedDateTime? = null) : OrderStatus(isComplete, date)
    class ReadyForCollection(isComplete: Boolean, date: ZonedDateTime? = null) : OrderStatus(isComplete, date)
    class ReadyForStorePickup(isComplete: Boolean, date: ZonedDateTime? = null) : OrderStatus(isComplete, date)
    class ReadyToShip(isComplete: Boolean, date: ZonedDateTime? = null) : OrderStatus(isComplete, date)
    class Returned(isComplete: Boolean, date: ZonedDateTime? = null) : OrderStatus(isComplete, date)
    class Shipped(isComplete: Boolean, date: ZonedDateTime? = null) : OrderStatus(isComplete, date)
    class Submitted(isComplete: Boolean, date: ZonedDateTime? = null) : OrderStatus(isComplete, date)
    class AwaitingPayment(isComplete: Boolean, date: ZonedDateTime? = null) : OrderStatus(isComplete, date)
    /**
     * Unknown keeps the term string it was built with and always reports isComplete as false.
     */
    class Unknown(val term: String, date: ZonedDateTime? = null) : OrderStatus(false)
}
