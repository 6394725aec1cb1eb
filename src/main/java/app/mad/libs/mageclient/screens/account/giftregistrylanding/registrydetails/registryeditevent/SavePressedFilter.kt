/*
 * Returns each Boolean unchanged, so the save chain drops false values.
 */
package app.mad.libs.mageclient.screens.account.giftregistrylanding.registrydetails.registryeditevent

internal object SavePressedFilter : (Boolean) -> Boolean {
    override fun invoke(it: Boolean): Boolean {
        return it
    }
}
