/*
 * Accepts a string and does nothing, reducing the value to Unit.
 */
package app.mad.libs.mageclient.screens.bag.payment

object TransformStringIgnore : (String) -> Unit {
    override fun invoke(p1: String) { }
}
