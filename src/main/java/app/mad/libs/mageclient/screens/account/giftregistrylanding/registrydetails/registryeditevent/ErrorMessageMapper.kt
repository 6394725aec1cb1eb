/*
 * Turns a Throwable into its message text, which may be null.
 */
package app.mad.libs.mageclient.screens.account.giftregistrylanding.registrydetails.registryeditevent

internal object ErrorMessageMapper : (Throwable) -> String? {
    override fun invoke(it: Throwable): String? {
        return it.message
    }
}
