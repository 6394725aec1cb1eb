/*
 * Takes a string and discards it, returning Unit with no effect.
 */
package app.mad.libs.mageclient.screens.bag.detail

internal object TransformLogString : (String) -> Unit {
    override fun invoke(p1: String) = Unit
}
