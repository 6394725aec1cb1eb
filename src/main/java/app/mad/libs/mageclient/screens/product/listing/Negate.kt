/*
 * Inverts a boolean, for use where a function value is needed.
 */
package app.mad.libs.mageclient.screens.product.listing

internal object Negate : Function1<Boolean, Boolean> {
    override fun invoke(it: Boolean): Boolean {
        return !it
    }
}
