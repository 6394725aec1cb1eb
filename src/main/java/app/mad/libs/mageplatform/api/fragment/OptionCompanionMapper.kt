/*
 * Adapts ProductFragment.Option's reader-based invoke to Apollo's ResponseFieldMapper, adding no
 * parsing logic of its own.
 */
package app.mad.libs.mageplatform.api.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class OptionCompanionMapper : ResponseFieldMapper<ProductFragment.Option> {
  override fun map(responseReader: ResponseReader): ProductFragment.Option =
      ProductFragment.Option.invoke(responseReader)
}
