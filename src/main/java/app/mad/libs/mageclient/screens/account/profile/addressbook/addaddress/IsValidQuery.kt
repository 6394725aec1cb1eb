/*
 * Accepts text of at least three characters that is not all whitespace, so "   " fails.
 */
package app.mad.libs.mageclient.screens.account.profile.addressbook.addaddress

internal object IsValidQuery : (CharSequence) -> Boolean {
    override fun invoke(it: CharSequence): Boolean {
        return !it.isBlank() && it.length >= 3
    }
}
