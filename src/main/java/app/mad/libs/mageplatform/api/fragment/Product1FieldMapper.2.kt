/*
 * Maps a response object to WishlistFragment.Product1, returned typed as Any, so callers needing
 * Product1 must cast it back.
 */
package app.mad.libs.mageplatform.api.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class Product1FieldMapper : ResponseFieldMapper<Any> {
  override fun map(responseReader: ResponseReader): Any {
    return WishlistFragment.Product1.invoke(responseReader)
  }
}
