/*
 * Holds two optional cart flags that default to null when not passed.
 */
package app.mad.libs.domain.entities.cart

data class CartStatus(
    val isVolumetric: Boolean? = null,
    val isGiftRegistry: Boolean? = null,
)
