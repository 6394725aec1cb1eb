/*
 * Passes a boolean through unchanged, for use as a function value.
 */
package app.mad.libs.mageclient.screens.product.listing

internal object PageRequestIdentity : Function1<Boolean, Boolean> {
    override fun invoke(it: Boolean): Boolean {
        return it
    }
}
