/*
 * Builds a Configuration from four values, fitting RxJava's Function4 shape for four-source
 * combining operators.
 */
package app.mad.libs.mageclient.screens.product.detail.addtocart

import app.mad.libs.domain.entities.catalog.Product
import app.mad.libs.domain.entities.gift.Gift
import app.mad.libs.mageclient.framework.rx.Nullable
import io.reactivex.functions.Function4

internal class ConfigurationCombiner : Function4<Product, Product.SimpleProduct, Int, Nullable<Gift.Context.ProductContext>, ProductDetailBagViewModel.Configuration> {
  /**
   * Arguments go to the constructor in the same order, with the gift context still wrapped in
   * Nullable.
   */
  override fun apply(t1: Product, t2: Product.SimpleProduct, t3: Int, t4: Nullable<Gift.Context.ProductContext>): ProductDetailBagViewModel.Configuration {
    return ProductDetailBagViewModel.Configuration(t1, t2, t3, t4)
  }
}
