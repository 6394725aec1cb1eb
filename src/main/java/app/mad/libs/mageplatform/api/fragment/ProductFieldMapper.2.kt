/*
 * Maps a response object to WishlistFragment.Product, returned typed as Any, so callers needing
 * Product must cast it back.
 */
package app.mad.libs.mageplatform.api.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class WishlistProductFieldMapper : ResponseFieldMapper<Any> {
  override fun map(responseReader: ResponseReader): Any {
    return WishlistFragment.Product.invoke(responseReader)
  }
}
