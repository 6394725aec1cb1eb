/*
 * Implements Apollo's ResponseFieldMapper for Total_excluding_vat by passing the reader straight
 * to Total_excluding_vat.invoke, which does all the field parsing.
 */
package app.mad.libs.mageplatform.api.vas

import app.mad.libs.mageplatform.api.vas.FetchVoucherHistoryQuery.Total_excluding_vat
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class TotalExcludingVatFieldMapper :
    ResponseFieldMapper<Total_excluding_vat> {
  override fun map(responseReader: ResponseReader): Total_excluding_vat =
      Total_excluding_vat.invoke(responseReader)
}
