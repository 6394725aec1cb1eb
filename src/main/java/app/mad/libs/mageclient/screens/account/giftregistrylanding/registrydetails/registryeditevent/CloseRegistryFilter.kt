/*
 * Passes each Boolean through unchanged, so a filter keeps only true values.
 */
package app.mad.libs.mageclient.screens.account.giftregistrylanding.registrydetails.registryeditevent

internal object CloseRegistryFilter : (Boolean) -> Boolean {
    override fun invoke(it: Boolean): Boolean {
        return it
    }
}
