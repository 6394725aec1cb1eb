/*
 * A Boolean mapper that returns false for every input, including true.
 */
package app.mad.libs.mageclient.screens.scantopay.scanner

object NeverComplete : (Boolean) -> Boolean {
    override fun invoke(active: Boolean): Boolean = false
}
