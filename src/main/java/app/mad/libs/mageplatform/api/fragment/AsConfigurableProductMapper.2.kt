/*
 * Lets AsConfigurableProduct be read through Apollo's ResponseFieldMapper interface; map only
 * delegates to AsConfigurableProduct.invoke, which holds the parsing rules.
 */
package app.mad.libs.mageplatform.api.fragment

import app.mad.libs.mageplatform.api.fragment.ProductFragment.AsConfigurableProduct
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class AsConfigurableProductMapper : ResponseFieldMapper<AsConfigurableProduct> {
  override fun map(responseReader: ResponseReader): AsConfigurableProduct =
      AsConfigurableProduct.invoke(responseReader)
}
