package app.mad.libs.mageclient.screens.map.findastore

/**
 * Accepts a string only when it is not blank and has at least three characters.
 */
private object FindAStoreViewModelAreas2 : (String) -> Boolean {
    override fun invoke(it: String): Boolean {
        // The length includes whitespace, so " ab" passes with length 3 while "ab" fails.
        return !it.isBlank() && it.length >= 3
    }

}
