/*
 * Adapts ResponseFieldMapper to SharedWishlistFragment.Item by forwarding the reader unchanged to
 * that type's invoke function.
 */
package app.mad.libs.mageplatform.api.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class ItemMapper : ResponseFieldMapper<SharedWishlistFragment.Item> {
  override fun map(responseReader: ResponseReader) = SharedWishlistFragment.Item.invoke(responseReader)
}
