/*
 * Builds a ProductFragment.Variant from a response reader by passing the reader to that type's
 * invoke, as a ResponseFieldMapper.
 */
package app.mad.libs.mageplatform.api.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class VariantCompanionMapper : ResponseFieldMapper<ProductFragment.Variant> {
  override fun map(responseReader: ResponseReader): ProductFragment.Variant = ProductFragment.Variant.invoke(responseReader)
}
