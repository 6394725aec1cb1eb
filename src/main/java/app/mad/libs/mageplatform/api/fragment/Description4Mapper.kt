/*
 * Adapts ProductFragment.Description4's reader-based invoke to Apollo's ResponseFieldMapper,
 * adding no parsing logic of its own.
 */
package app.mad.libs.mageplatform.api.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class Description4Mapper : ResponseFieldMapper<ProductFragment.Description4> {
  override fun map(responseReader: ResponseReader): ProductFragment.Description4 =
      ProductFragment.Description4.invoke(responseReader)
}
