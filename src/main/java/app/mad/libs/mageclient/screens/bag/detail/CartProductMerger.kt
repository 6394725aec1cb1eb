package app.mad.libs.mageclient.screens.bag.detail

import app.mad.libs.domain.entities.cart.CartProduct

/**
 * Replaces the product with the same id as [Pair.first] in the accumulated list,
 * starting from [Pair.second] while nothing has been accumulated yet.
 */
internal object CartProductMerger :
    (List<CartProduct>, Pair<CartProduct, List<CartProduct>>) -> List<CartProduct> {

    override fun invoke(
        acc: List<CartProduct>,
        pair: Pair<CartProduct, List<CartProduct>>,
    ): List<CartProduct> {
        // An empty acc means nothing accumulated yet, so pair.second becomes the base; an
        // accumulated empty list also restarts from pair.second.
        val list = if (acc.isEmpty()) pair.second.toMutableList() else acc.toMutableList()

        val index = list.indexOfFirst {
            it.id == pair.first.id
        }

        // With no id match the list is returned unchanged; only the first match is replaced.
        if (index > -1) {
            list[index] = pair.first
        }

        return list.toList()
    }
}
