/*
 * Adapts ProductFragment.Fragments' reader-based invoke to Apollo's ResponseFieldMapper, adding no
 * parsing logic of its own.
 */
package app.mad.libs.mageplatform.api.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class FragmentsMapper : ResponseFieldMapper<ProductFragment.Fragments> {
  override fun map(responseReader: ResponseReader): ProductFragment.Fragments =
      ProductFragment.Fragments.invoke(responseReader)
}
