/*
 * Exposes WishlistFragment.Page_info.invoke as a Function1 object that takes a ResponseReader and
 * returns the parsed Page_info.
 */
package app.mad.libs.mageplatform.api.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object PageInfoReader : Function1<ResponseReader, WishlistFragment.Page_info> {
  override fun invoke(reader: ResponseReader): WishlistFragment.Page_info =
      WishlistFragment.Page_info.invoke(reader)
}
