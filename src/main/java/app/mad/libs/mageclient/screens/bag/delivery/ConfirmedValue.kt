/*
 * Identity on Booleans, passing a confirmation flag through unchanged.
 */
package app.mad.libs.mageclient.screens.bag.delivery

private object ConfirmedValue : (Boolean) -> Boolean {
    override fun invoke(confirmed: Boolean) = confirmed
}
