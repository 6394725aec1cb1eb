/*
 * Describes one colour swatch and builds swatch lists from image URLs.
 */
package app.mad.libs.uicomponents.options

data class ColourSwatch(
    val url: String? = null,
    val colourName: String? = null,
    val id: Int? = null,
    val colorVal: String? = null,
    val productSku: String = ""
) {
    fun hasUrl() = url != null
    fun hasHashValue() = colorVal != null
    /**
     * Always false, since no drawable is held.
     */
    fun hasDrawable() = false

    companion object {
        /**
         * Each URL also serves as the name and its index becomes the id, so [a, b] gives ids 0 and
         * 1.
         */
        fun fromUrls(urls: List<String>): List<ColourSwatch> {
            return urls
                    .mapIndexed { i, url ->
                        ColourSwatch(url = url, colourName = url, id = i)
                    }
        }
    }
}
