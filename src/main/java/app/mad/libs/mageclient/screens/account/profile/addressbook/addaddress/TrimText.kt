/*
 * Removes leading and trailing whitespace from text and leaves inner spacing as it is.
 */
package app.mad.libs.mageclient.screens.account.profile.addressbook.addaddress

internal object TrimText : (CharSequence) -> CharSequence {
    override fun invoke(it: CharSequence): CharSequence {
        return it.trim()
    }
}
