/*
 * Adapts ProductFragment.Description1's reader-based invoke to Apollo's ResponseFieldMapper,
 * adding no parsing logic of its own.
 */
package app.mad.libs.mageplatform.api.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class Description1Mapper : ResponseFieldMapper<ProductFragment.Description1> {
  override fun map(responseReader: ResponseReader): ProductFragment.Description1 =
      ProductFragment.Description1.invoke(responseReader)
}
