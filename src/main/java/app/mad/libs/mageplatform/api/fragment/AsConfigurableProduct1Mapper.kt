/*
 * Adapts Apollo's ResponseFieldMapper to SharedWishlistFragment.AsConfigurableProduct1 by passing
 * the reader straight to that type's invoke function.
 */
package app.mad.libs.mageplatform.api.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class AsConfigurableProduct1Mapper : ResponseFieldMapper<SharedWishlistFragment.AsConfigurableProduct1> {
  override fun map(responseReader: ResponseReader) = SharedWishlistFragment.AsConfigurableProduct1.invoke(responseReader)
}
