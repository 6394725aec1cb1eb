/*
 * Pairs a summary with its own source tag, or with "FetchOrClearCart" when the source is null.
 */
package app.mad.libs.mageplatform.usecases

import app.mad.libs.domain.entities.cart.Cart

internal object FetchOrClearTagger : (Cart.Summary) -> Pair<String, Cart.Summary> {
    override fun invoke(it: Cart.Summary) = Pair(it.source ?: "FetchOrClearCart", it)
}
