/*
 * Maps a throwable to its message, or a fixed default text when the message is null.
 */
package app.mad.libs.mageclient.screens.scantopay.scanner

object ErrorMessage : (Throwable) -> String {
    override fun invoke(throwable: Throwable): String = throwable.message ?: "An error occurred"
}
