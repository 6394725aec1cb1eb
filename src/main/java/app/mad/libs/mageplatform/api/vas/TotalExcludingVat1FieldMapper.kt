/*
 * Implements Apollo's ResponseFieldMapper for Total_excluding_vat1 by passing the reader straight
 * to Total_excluding_vat1.invoke, which does all the field parsing.
 */
package app.mad.libs.mageplatform.api.vas

import app.mad.libs.mageplatform.api.vas.FetchVoucherHistoryQuery.Total_excluding_vat1
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class TotalExcludingVat1FieldMapper :
    ResponseFieldMapper<Total_excluding_vat1> {
  override fun map(responseReader: ResponseReader): Total_excluding_vat1 =
      Total_excluding_vat1.invoke(responseReader)
}
