/*
 * Maps an error to its message, which may be null.
 */
package app.mad.libs.mageclient.screens.account.vas.payment

object ThrowableMessage : (Throwable) -> String? { override fun invoke(it: Throwable): String? = it.message }
