/*
 * Maps a response object to WishlistFragment.Page_info, returned typed as Any, so callers needing
 * Page_info must cast it back.
 */
package app.mad.libs.mageplatform.api.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class PageInfoFieldMapper : ResponseFieldMapper<Any> {
  override fun map(responseReader: ResponseReader): Any {
    return WishlistFragment.Page_info.invoke(responseReader)
  }
}
