/*
 * Strips leading and trailing whitespace from street text and keeps inner spaces unchanged.
 */
package app.mad.libs.mageclient.screens.account.profile.addressbook.addaddress

internal object TrimStreet : (CharSequence) -> CharSequence {
    override fun invoke(it: CharSequence): CharSequence {
        return it.trim()
    }
}
