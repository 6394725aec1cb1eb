/*
 * Adapts the invoke factory of ProductFragment.AsConfigurableProduct.Fragments to Apollo's
 * ResponseFieldMapper interface, so response parsing can build that fragments holder from a
 * reader.
 */
package app.mad.libs.mageplatform.api.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

object AsConfigurableProductFragmentsMapper :
    ResponseFieldMapper<ProductFragment.AsConfigurableProduct.Fragments> {
  override fun map(responseReader: ResponseReader): ProductFragment.AsConfigurableProduct.Fragments =
      ProductFragment.AsConfigurableProduct.Fragments.invoke(responseReader)
}
