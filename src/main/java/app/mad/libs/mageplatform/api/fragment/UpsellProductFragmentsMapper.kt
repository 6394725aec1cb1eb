/*
 * Adapts Apollo's ResponseFieldMapper to ProductFragment.Upsell_product.Fragments.invoke, passing
 * the reader through and returning the result as Any.
 */
package app.mad.libs.mageplatform.api.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class UpsellProductFragmentsMapper : ResponseFieldMapper<Any> {
  override fun map(responseReader: ResponseReader): Any = ProductFragment.Upsell_product.Fragments.invoke(responseReader)
}
