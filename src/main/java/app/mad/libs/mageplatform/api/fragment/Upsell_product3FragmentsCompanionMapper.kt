/*
 * Builds the Fragments part of an Upsell_product3 from a response reader by passing the reader to
 * its invoke, as a ResponseFieldMapper.
 */
package app.mad.libs.mageplatform.api.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class Upsell_product3FragmentsCompanionMapper : ResponseFieldMapper<ProductFragment.Upsell_product3.Fragments> {
  override fun map(responseReader: ResponseReader): ProductFragment.Upsell_product3.Fragments = ProductFragment.Upsell_product3.Fragments.invoke(responseReader)
}
