/*
 * Holds one colour option for a listing, where only colourId and isSelected must be given.
 */
package app.mad.libs.uicomponents.options

data class ColourListingSwatch(
    val url: String? = null,
    val colourCode: String? = null,
    val colourName: String? = null,
    val colourId: String,
    val isSelected: Boolean
)
