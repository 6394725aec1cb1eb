/*
 * Defines the fixed set of product sort choices. Each choice carries a display name, a backend
 * key, a direction and a position from 0 to 4. The companion's create turns a display name back
 * into the matching subclass with the given selection state.
 */
package app.mad.libs.domain.entities.catalog

sealed class Sort(
    val isSelected: Boolean,
    val name: String,
    val key: String,
    val sortDirection: SortDirection,
    val sortOrder: Int
) {
    class RECOMMENDED(isSelected: Boolean) : Sort(isSelected, "Recommended", "position", SortDirection.ASC, 0)
    class WHATSNEW(isSelected: Boolean) : Sort(isSelected, "What's New", "news_to_date", SortDirection.ASC, 1)
    class PRICELOWTOHIGH(isSelected: Boolean) : Sort(isSelected, "Price: Low to High", "price", SortDirection.ASC, 2)
    /**
     * The two price sorts share the key "price" and differ only in direction.
     */
    class PRICEHIGHTOLOW(isSelected: Boolean) : Sort(isSelected, "Price: High to Low", "price", SortDirection.DESC, 3)
    class NAME(isSelected: Boolean) : Sort(isSelected, "Name", "name", SortDirection.ASC, 4)

    companion object {
        /**
         * Matching uses the exact display name. "Name" and any unknown or misspelled string yield
         * NAME, so create("Price", true) gives a selected NAME.
         */
        fun create(name: String, isSelected: Boolean): Sort {
            return when (name) {
                "Recommended" -> RECOMMENDED(isSelected)
                "What's New" -> WHATSNEW(isSelected)
                "Price: Low to High" -> PRICELOWTOHIGH(isSelected)
                "Price: High to Low" -> PRICEHIGHTOLOW(isSelected)
                else -> NAME(isSelected)
            }
        }
    }
}
