/*
 * Holds one sort or filter option: its visible label, an id, and whether it is selected.
 */
package app.mad.libs.mageclient.screens.account.myorders

data class MyOrdersSortFilterRadioItem(val label: String, val id: String, val isSelected: Boolean) {

    companion object {
        /**
         * Sample options in which only the second item is selected.
         */
        fun demoData(): List<MyOrdersSortFilterRadioItem> {
            return listOf(
                    MyOrdersSortFilterRadioItem("First Item", "01", false),
                    MyOrdersSortFilterRadioItem("Second Item", "02", true),
                    MyOrdersSortFilterRadioItem("Third Item", "03", false)
            )
        }
    }
}
