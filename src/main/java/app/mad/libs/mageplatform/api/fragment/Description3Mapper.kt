/*
 * Adapts ProductFragment.Description3's reader-based invoke to Apollo's ResponseFieldMapper,
 * adding no parsing logic of its own.
 */
package app.mad.libs.mageplatform.api.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class Description3Mapper : ResponseFieldMapper<ProductFragment.Description3> {
  override fun map(responseReader: ResponseReader): ProductFragment.Description3 =
      ProductFragment.Description3.invoke(responseReader)
}
