/*
 * Adapts the nested AsConfigurableProduct type to Apollo's ResponseFieldMapper interface, so code
 * that expects a mapper can build one from a ResponseReader.
 */
package app.mad.libs.mageplatform.api.fragment

import app.mad.libs.mageplatform.api.fragment.GiftRegistryCartProductFragment.AsConfigurableProduct
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class AsConfigurableProductMapper : ResponseFieldMapper<AsConfigurableProduct> {
  override fun map(responseReader: ResponseReader): AsConfigurableProduct  = AsConfigurableProduct.invoke(responseReader)
}
