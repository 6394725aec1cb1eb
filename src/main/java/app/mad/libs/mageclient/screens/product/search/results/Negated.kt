/*
 * Returns the logical inverse of its Boolean input.
 */
package app.mad.libs.mageclient.screens.product.search.results

internal object Negated : (Boolean) -> Boolean {
    override fun invoke(it: Boolean): Boolean {
        return it.not()

    }
}
