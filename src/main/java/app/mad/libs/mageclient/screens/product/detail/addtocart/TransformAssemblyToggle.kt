/*
 * Wraps the product's first checkbox option in Nullable, but only when the Boolean flag is true;
 * otherwise it wraps null.
 */
package app.mad.libs.mageclient.screens.product.detail.addtocart

import app.mad.libs.domain.entities.catalog.Product
import app.mad.libs.mageclient.framework.rx.Nullable

internal object TransformAssemblyToggle : (Pair<Boolean, Product>) -> Nullable<Product.CheckboxOption> {
    override fun invoke(it: Pair<Boolean, Product>) = it.takeIf { it.first }
        ?.second
        ?.checkboxOptions
        ?.firstOrNull()
        .let { Nullable(it) }
}
