/*
 * A function object that accepts a Boolean and discards it.
 */
package app.mad.libs.mageclient.screens.scantopay.scanner

object IgnoreBoolean : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {}
}
