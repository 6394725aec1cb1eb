/*
 * Holds one product shown in the search results grid: the id reported when a row is tapped, an
 * image location for Glide, the name, the price and the available count. demoList builds a fixed
 * sample list.
 */
package app.mad.libs.uicomponents.imageview

data class B2bSearchResultProduct(
        val id: Int,
        val image: String,
        val name: String,
        val price: Float,
        val available: Int) {

    companion object {

        /**
         * Returns three products with ids 1 to 3 and the same price of 189.99, which differ in
         * name and available count.
         */
        fun demoList(): List<B2bSearchResultProduct> {
            return listOf(
                    B2bSearchResultProduct(
                            1,
                            "",
                            "Black Magnetic Sand Hour Glass Figurine on Wood",
                            189.99f,
                            126),
                    B2bSearchResultProduct(
                            2,
                            "",
                            "Animal Decor",
                            189.99f,
                            24),
                    B2bSearchResultProduct(
                            3,
                            "",
                            "Assorted Mini Succulents Decor",
                            189.99f,
                            243)
            )
        }
    }
}
