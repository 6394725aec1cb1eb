/*
 * Builds an Upsell_product4 from a response reader by passing the reader to that type's invoke, so
 * it can serve wherever a ResponseFieldMapper is expected.
 */
package app.mad.libs.mageplatform.api.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class Upsell_product4CompanionMapper : ResponseFieldMapper<ProductFragment.Upsell_product4> {
  override fun map(responseReader: ResponseReader): ProductFragment.Upsell_product4 = ProductFragment.Upsell_product4.invoke(responseReader)
}
