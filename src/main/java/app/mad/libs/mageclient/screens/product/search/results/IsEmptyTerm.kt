/*
 * True only for the zero-length string; whitespace-only terms count as non-empty.
 */
package app.mad.libs.mageclient.screens.product.search.results

internal object IsEmptyTerm : (String) -> Boolean {
    override fun invoke(it: String): Boolean {
        return it.isEmpty()
    }
}
