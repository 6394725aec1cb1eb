/*
 * Exposes WishlistFragment2.Page_info construction as a ResponseFieldMapper, handing the whole
 * response reader to its constructor.
 */
package app.mad.libs.mageplatform.api.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

object PageInfoMapper : ResponseFieldMapper<WishlistFragment2.Page_info> {
  override fun map(responseReader: ResponseReader): WishlistFragment2.Page_info =
      WishlistFragment2.Page_info(responseReader)
}
