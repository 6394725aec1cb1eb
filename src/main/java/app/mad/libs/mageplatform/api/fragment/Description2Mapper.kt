/*
 * Adapts ProductFragment.Description2's reader-based invoke to Apollo's ResponseFieldMapper,
 * adding no parsing logic of its own.
 */
package app.mad.libs.mageplatform.api.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class Description2Mapper : ResponseFieldMapper<ProductFragment.Description2> {
  override fun map(responseReader: ResponseReader): ProductFragment.Description2 =
      ProductFragment.Description2.invoke(responseReader)
}
