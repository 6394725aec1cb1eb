/*
 * Converts each product category to the domain category type one by one, keeping list order and
 * size, so an empty list gives an empty list.
 */
package app.mad.libs.mageplatform.repositories.cart.providers

import app.mad.libs.domain.entities.catalog.NostoCategory
import unnamed.toNostoCategory
import za.renlenia.com.nosto.models.NostoProductCategory

internal object RecommendationsForCartMapper : (List<NostoProductCategory>) -> List<NostoCategory> {
    override fun invoke(it: List<NostoProductCategory>): List<NostoCategory> {
        return it.map { it.toNostoCategory() }
    }
}
