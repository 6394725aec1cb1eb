/*
 * Maps a response to Total_tax through the ResponseFieldMapper interface, delegating to
 * Total_tax.invoke just as TotalTotalTaxReader does.
 */
package app.mad.libs.mageplatform.api.fragment

import app.mad.libs.mageplatform.api.fragment.OrderFragment.Total_tax
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class TotalTaxFieldMapper : ResponseFieldMapper<Total_tax> {
  override fun map(responseReader: ResponseReader): Total_tax = Total_tax.invoke(responseReader)
}
