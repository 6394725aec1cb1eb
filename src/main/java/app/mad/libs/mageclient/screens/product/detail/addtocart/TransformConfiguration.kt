/*
 * Builds the add-to-bag request from a configuration: the quantity, the simple product's
 * associated SKU, the parent SKU, the selected option uids and the price.
 */
package app.mad.libs.mageclient.screens.product.detail.addtocart

internal object TransformConfiguration : (ProductDetailBagViewModel.Configuration) -> ProductDetailBagViewModel.ProductToBagConfiguration {
    override fun invoke(configuration: ProductDetailBagViewModel.Configuration): ProductDetailBagViewModel.ProductToBagConfiguration {
        val optionsIds = configuration.simpleProduct.options.map { it.uid }
        // Appends the checkbox option's uid when one is set, e.g. options [a, b] with option c
        // gives [a, b, c]; with none the list stays [a, b].
        val assemblyOptionsIds = configuration.checkboxOption.value?.let { optionsIds + it.uid }
                ?: optionsIds

        return ProductDetailBagViewModel.ProductToBagConfiguration(
                configuration.quantity,
                configuration.simpleProduct.associatedSku,
                configuration.product.sku,
                assemblyOptionsIds,
                configuration.simpleProduct.price)
    }
}
