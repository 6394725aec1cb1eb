/*
 * Builds a ProductFragment.Value2 from a response reader by passing the reader to that type's
 * invoke, as a ResponseFieldMapper.
 */
package app.mad.libs.mageplatform.api.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class Value2CompanionMapper : ResponseFieldMapper<ProductFragment.Value2> {
  override fun map(responseReader: ResponseReader): ProductFragment.Value2 = ProductFragment.Value2.invoke(responseReader)
}
