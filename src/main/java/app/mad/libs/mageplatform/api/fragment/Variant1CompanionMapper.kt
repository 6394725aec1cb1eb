/*
 * Builds a ProductFragment.Variant1 from a response reader by passing the reader to that type's
 * invoke, as a ResponseFieldMapper.
 */
package app.mad.libs.mageplatform.api.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class Variant1CompanionMapper : ResponseFieldMapper<ProductFragment.Variant1> {
  override fun map(responseReader: ResponseReader): ProductFragment.Variant1 = ProductFragment.Variant1.invoke(responseReader)
}
