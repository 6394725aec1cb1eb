/*
 * Reads a throwable's message, which may be null, as a selector.
 */
package app.mad.libs.mageclient.screens.account.profile.addressbook.editaddress

private val ThrowableMessageSelector: (Throwable) -> String? = { it.message }
