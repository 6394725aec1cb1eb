/*
 * Adapts ResponseFieldMapper to SharedWishlistFragment.AsConfigurableProduct, passing the reader
 * unchanged to that type's invoke function, which does all the parsing.
 */
package app.mad.libs.mageplatform.api.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class AsConfigurableProductMapper : ResponseFieldMapper<SharedWishlistFragment.AsConfigurableProduct> {
  override fun map(responseReader: ResponseReader) = SharedWishlistFragment.AsConfigurableProduct.invoke(responseReader)
}
