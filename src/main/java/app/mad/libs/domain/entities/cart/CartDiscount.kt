/*
 * Pairs one Money amount with a list of label strings.
 */
package app.mad.libs.domain.entities.cart

data class CartDiscount(
    val amount: Money,
    val labels: List<String>
)
