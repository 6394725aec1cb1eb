/*
 * Returns its boolean input unchanged, as a no-op mapping step.
 */
package app.mad.libs.mageclient.screens.product.listing

internal object ParentCategoryIdentity : Function1<Boolean, Boolean> {
    override fun invoke(it: Boolean): Boolean {
        return it
    }
}
