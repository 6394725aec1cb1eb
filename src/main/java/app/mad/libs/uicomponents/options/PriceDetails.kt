/*
 * Holds one price option with its selection state and from/to flags.
 */
package app.mad.libs.uicomponents.options

data class PriceDetails(
        val price: Float,
        val isSelected: Boolean,
        val from: Boolean,
        val to: Boolean
)
