/*
 * Returns the input without leading or trailing whitespace, so " a b " becomes "a b".
 */
package app.mad.libs.mageclient.screens.account.profile.addressbook.addaddress

internal object TrimmedInput6 : (String) -> String {
    override fun invoke(it: String): String {
        return it.trim().toString()
    }
}
