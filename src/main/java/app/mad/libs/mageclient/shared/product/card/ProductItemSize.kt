/*
 * Card sizes; SMALL and MEDIUM get the same reduced layout.
 */
package app.mad.libs.mageclient.shared.product.card

enum class ProductItemSize {
    SMALL, MEDIUM, LARGE
}
