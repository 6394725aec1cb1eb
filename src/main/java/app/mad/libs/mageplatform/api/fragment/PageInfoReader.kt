/*
 * Function object that reads the Page_info object of CustomerOrdersFragment by forwarding the
 * reader to Page_info's invoke.
 */
package app.mad.libs.mageplatform.api.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object PageInfoReader : (ResponseReader) -> CustomerOrdersFragment.Page_info {
  override operator fun invoke(reader: ResponseReader): CustomerOrdersFragment.Page_info =
      CustomerOrdersFragment.Page_info.invoke(reader)
}
