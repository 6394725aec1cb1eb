/*
 * Adapts ResponseFieldMapper to SharedWishlistFragment.Items by forwarding the reader unchanged to
 * that type's invoke function for parsing.
 */
package app.mad.libs.mageplatform.api.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class ItemsMapper : ResponseFieldMapper<SharedWishlistFragment.Items> {
  override fun map(responseReader: ResponseReader) = SharedWishlistFragment.Items.invoke(responseReader)
}
