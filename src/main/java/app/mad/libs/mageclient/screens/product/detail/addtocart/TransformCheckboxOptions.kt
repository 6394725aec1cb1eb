/*
 * Picks a product's first checkbox option, or null when it has none.
 */
package app.mad.libs.mageclient.screens.product.detail.addtocart

import app.mad.libs.domain.entities.catalog.Product

internal object TransformCheckboxOptions : (Product) -> Product.CheckboxOption? {
    override fun invoke(it: Product) = it.checkboxOptions.firstOrNull()
}
