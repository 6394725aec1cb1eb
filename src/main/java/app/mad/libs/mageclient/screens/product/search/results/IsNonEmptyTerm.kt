/*
 * Complement of IsEmptyTerm: true for any term with at least one character.
 */
package app.mad.libs.mageclient.screens.product.search.results

internal object IsNonEmptyTerm : (String) -> Boolean {
    override fun invoke(it: String): Boolean {
        return it.isNotEmpty()
    }
}
