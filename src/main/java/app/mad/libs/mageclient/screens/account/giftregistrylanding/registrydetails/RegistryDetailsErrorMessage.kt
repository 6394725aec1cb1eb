/*
 * Picks an error message. For a non-empty RxJava CompositeException it takes the first inner
 * message, else the composite's own; otherwise it takes the throwable's message.
 */
package app.mad.libs.mageclient.screens.account.giftregistrylanding.registrydetails

import io.reactivex.exceptions.CompositeException

object RegistryDetailsErrorMessage : (Throwable) -> String? {
    override fun invoke(it: Throwable): String? {
        if (it is CompositeException && it.exceptions.size > 0) {
            return it.exceptions.firstOrNull()?.message ?: it.message
        }
        return it.message
    }
}
