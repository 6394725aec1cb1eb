/*
 * Holds one checkbox option's id, label, checked state and optional count, plus a fixed three-item
 * sample list.
 */
package app.mad.libs.uicomponents.options

data class CheckboxData(
        val id: String,
        val name: String,
        val isSelected: Boolean,
        val count: Int? = null
) {
    companion object {
        fun demoData() = listOf(
                CheckboxData("01", "Option 1", false, 10),
                CheckboxData("02", "Option 2", false),
                CheckboxData("03", "Option 3", true, 15)
        )
    }
}
