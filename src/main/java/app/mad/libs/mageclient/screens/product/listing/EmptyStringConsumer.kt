/*
 * Accepts a query string and does nothing with it.
 */
package app.mad.libs.mageclient.screens.product.listing

internal object EmptyStringConsumer : Function1<String, Unit> {
    override fun invoke(query: String) {}
}
