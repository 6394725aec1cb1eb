/*
 * Implements ResponseFieldMapper by forwarding the reader to ProductFragment.Upsell_product.invoke
 * and returning the parsed value as Any.
 */
package app.mad.libs.mageplatform.api.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class UpsellProductMapper : ResponseFieldMapper<Any> {
  override fun map(responseReader: ResponseReader): Any = ProductFragment.Upsell_product.invoke(responseReader)
}
