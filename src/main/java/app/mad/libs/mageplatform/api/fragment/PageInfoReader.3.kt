/*
 * Function form of Page_info parsing, passing the given reader straight to the
 * WishlistFragment2.Page_info constructor.
 */
package app.mad.libs.mageplatform.api.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object PageInfoReader : Function1<ResponseReader, WishlistFragment2.Page_info> {
  override fun invoke(reader: ResponseReader): WishlistFragment2.Page_info {
    return WishlistFragment2.Page_info(reader)
  }
}
