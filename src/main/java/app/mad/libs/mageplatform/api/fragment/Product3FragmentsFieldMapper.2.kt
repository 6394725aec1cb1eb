/*
 * Maps a response object to WishlistFragment.Product3.Fragments, returned typed as Any, so callers
 * needing Fragments must cast it back.
 */
package app.mad.libs.mageplatform.api.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class Product3FragmentsFieldMapper : ResponseFieldMapper<Any> {
  override fun map(responseReader: ResponseReader): Any {
    return WishlistFragment.Product3.Fragments.invoke(responseReader)
  }
}
