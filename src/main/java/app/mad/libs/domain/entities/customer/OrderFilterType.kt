/*
 * Names the four categories by which OrderFilterOption groups order filters.
 */
package app.mad.libs.domain.entities.customer

enum class OrderFilterType {
    DATES,
    DELIVERY_METHOD,
    DIVISION,
    STATUS
}
