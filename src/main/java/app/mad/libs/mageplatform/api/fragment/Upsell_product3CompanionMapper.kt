/*
 * Builds an Upsell_product3 from a response reader by passing the reader to that type's invoke, so
 * it can serve wherever a ResponseFieldMapper is expected.
 */
package app.mad.libs.mageplatform.api.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class Upsell_product3CompanionMapper : ResponseFieldMapper<ProductFragment.Upsell_product3> {
  override fun map(responseReader: ResponseReader): ProductFragment.Upsell_product3 = ProductFragment.Upsell_product3.invoke(responseReader)
}
