/*
 * Turns a Throwable into display text, using a fixed generic message when the throwable's message
 * is null.
 */
package app.mad.libs.mageclient.screens.product.search.results

internal object ErrorMessageOrDefault : (Throwable) -> String {
    override fun invoke(it: Throwable): String {
        return it.message
            ?: "Error, something went wrong"
    }
}
