/*
 * A string consumer that discards its argument and has no effect.
 */
package app.mad.libs.mageclient.screens.product.search.results

internal object IgnoreString : (String) -> Unit {
    override fun invoke(it: String) {
        //no op
    }

}
