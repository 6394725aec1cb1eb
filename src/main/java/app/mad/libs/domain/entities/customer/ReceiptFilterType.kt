/*
 * Names the three kinds of receipt filter: dates, store location and division.
 */
package app.mad.libs.domain.entities.customer

enum class ReceiptFilterType {
    DATES,
    STORELOCATION,
    DIVISION
}
