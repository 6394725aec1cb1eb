/*
 * Consumes a ProductToBagConfiguration and discards it, giving a callback with no effect.
 */
package app.mad.libs.mageclient.screens.product.detail.addtocart

internal object IgnoreProductToBagConfiguration : Function1<@ParameterName(name = "it") ProductDetailBagViewModel.ProductToBagConfiguration, Unit> {
  override fun invoke(it: ProductDetailBagViewModel.ProductToBagConfiguration) {}
}
