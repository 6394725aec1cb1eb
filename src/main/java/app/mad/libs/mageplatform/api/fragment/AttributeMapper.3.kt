/*
 * Adapts ResponseFieldMapper to SharedWishlistFragment.Attribute by forwarding the reader
 * unchanged to that type's invoke function.
 */
package app.mad.libs.mageplatform.api.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class AttributeMapper : ResponseFieldMapper<SharedWishlistFragment.Attribute> {
  override fun map(responseReader: ResponseReader) = SharedWishlistFragment.Attribute.invoke(responseReader)
}
