/*
 * Lets Apollo read a Page_info object by handing the response reader straight to Page_info's
 * invoke factory, with no other mapping.
 */
package app.mad.libs.mageplatform.api.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

object  PageInfoFieldMapper : ResponseFieldMapper<CustomerOrdersFragment.Page_info> {
  override fun map(reader: ResponseReader): CustomerOrdersFragment.Page_info = CustomerOrdersFragment.Page_info.invoke(reader)
}
