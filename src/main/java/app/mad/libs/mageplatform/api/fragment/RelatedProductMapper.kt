/*
 * Implements ResponseFieldMapper by forwarding the reader to
 * ProductFragment.Related_product.invoke, returning whatever it builds typed as Any.
 */
package app.mad.libs.mageplatform.api.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class RelatedProductMapper : ResponseFieldMapper<Any> {
  override fun map(responseReader: ResponseReader): Any = ProductFragment.Related_product.invoke(responseReader)
}
