/*
 * Adapts Apollo's ResponseFieldMapper to ProductFragment.Related_product4.Fragments.invoke,
 * passing the reader straight through and returning the result untyped as Any.
 */
package app.mad.libs.mageplatform.api.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class RelatedProduct4FragmentsMapper : ResponseFieldMapper<Any> {
  override fun map(responseReader: ResponseReader): Any = ProductFragment.Related_product4.Fragments.invoke(responseReader)
}
