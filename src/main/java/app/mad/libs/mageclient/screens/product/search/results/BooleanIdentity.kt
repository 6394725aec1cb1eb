/*
 * A Boolean-to-Boolean function that hands back its input unchanged.
 */
package app.mad.libs.mageclient.screens.product.search.results

internal object BooleanIdentity : (Boolean) -> Boolean {
    override fun invoke(it: Boolean): Boolean {
        return it
    }

}
