/*
 * Builds a ProductFragment.Value from a response reader by passing the reader to that type's
 * invoke, as a ResponseFieldMapper.
 */
package app.mad.libs.mageplatform.api.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class ValueCompanionMapper : ResponseFieldMapper<ProductFragment.Value> {
  override fun map(responseReader: ResponseReader): ProductFragment.Value = ProductFragment.Value.invoke(responseReader)
}
