/*
 * Adapts ProductFragment.Description's reader-based invoke to Apollo's ResponseFieldMapper, adding
 * no parsing logic of its own.
 */
package app.mad.libs.mageplatform.api.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class DescriptionMapper : ResponseFieldMapper<ProductFragment.Description> {
  override fun map(responseReader: ResponseReader): ProductFragment.Description =
      ProductFragment.Description.invoke(responseReader)
}
