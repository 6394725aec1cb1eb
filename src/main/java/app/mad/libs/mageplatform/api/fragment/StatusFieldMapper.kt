/*
 * Lets Apollo read a Status object by handing the response reader straight to Status's invoke
 * factory, with no other mapping.
 */
package app.mad.libs.mageplatform.api.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

object  StatusFieldMapper : ResponseFieldMapper<CustomerOrdersFragment.Status> {
  override fun map(reader: ResponseReader): CustomerOrdersFragment.Status = CustomerOrdersFragment.Status.invoke(reader)
}
