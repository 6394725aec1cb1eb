/*
 * Maps an error to its message, which may be null.
 */
package app.mad.libs.mageclient.screens.bag.payment

object TransformErrorMessage : (Throwable) -> String? {
    override fun invoke(error: Throwable): String? = error.message
}
