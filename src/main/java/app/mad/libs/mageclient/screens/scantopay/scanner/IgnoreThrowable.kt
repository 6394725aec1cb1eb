/*
 * A function object that accepts any throwable and does nothing with it.
 */
package app.mad.libs.mageclient.screens.scantopay.scanner

object IgnoreThrowable : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {}
}
