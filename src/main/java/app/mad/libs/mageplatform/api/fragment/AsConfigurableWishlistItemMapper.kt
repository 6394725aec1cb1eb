/*
 * Adapts ResponseFieldMapper to SharedWishlistFragment.AsConfigurableWishlistItem; map passes the
 * reader unchanged to that type's invoke function, which does the parsing.
 */
package app.mad.libs.mageplatform.api.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class AsConfigurableWishlistItemMapper : ResponseFieldMapper<SharedWishlistFragment.AsConfigurableWishlistItem> {
  override fun map(responseReader: ResponseReader) = SharedWishlistFragment.AsConfigurableWishlistItem.invoke(responseReader)
}
