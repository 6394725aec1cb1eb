/*
 * Holds one size option; only productSku can be reassigned after creation.
 */
package app.mad.libs.uicomponents.options

data class SizeSwatch(
        val id: String,
        val sizeName: String,
        val isSelected: Boolean = false,
        var productSku: String = ""
)
