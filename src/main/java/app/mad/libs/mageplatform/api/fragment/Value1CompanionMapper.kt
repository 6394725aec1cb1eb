/*
 * Builds a ProductFragment.Value1 from a response reader by passing the reader to that type's
 * invoke, as a ResponseFieldMapper.
 */
package app.mad.libs.mageplatform.api.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class Value1CompanionMapper : ResponseFieldMapper<ProductFragment.Value1> {
  override fun map(responseReader: ResponseReader): ProductFragment.Value1 = ProductFragment.Value1.invoke(responseReader)
}
