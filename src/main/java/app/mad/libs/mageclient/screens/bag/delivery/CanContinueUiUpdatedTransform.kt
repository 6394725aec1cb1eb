/*
 * Turns every UI update signal into a false can-continue value.
 */
package app.mad.libs.mageclient.screens.bag.delivery

object CanContinueUiUpdatedTransform : Function1<Unit, Boolean> {
    override fun invoke(it: Unit): Boolean {
        return false
    }
}
