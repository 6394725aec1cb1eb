/*
 * Adapts Apollo's ResponseFieldMapper to ProductFragment.Price_range1.Fragments.invoke, handing
 * over the reader and returning its result as Any.
 */
package app.mad.libs.mageplatform.api.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class PriceRange1FragmentsMapper : ResponseFieldMapper<Any> {
  override fun map(responseReader: ResponseReader): Any = ProductFragment.Price_range1.Fragments.invoke(responseReader)
}
