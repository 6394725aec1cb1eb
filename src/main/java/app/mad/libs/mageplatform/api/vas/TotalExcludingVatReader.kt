/*
 * Wraps Total_excluding_vat.invoke as a stateless function that parses one Total_excluding_vat
 * object from an Apollo ResponseReader.
 */
package app.mad.libs.mageplatform.api.vas

import app.mad.libs.mageplatform.api.vas.FetchVoucherHistoryQuery.Total_excluding_vat
import com.apollographql.apollo.api.internal.ResponseReader

internal object TotalExcludingVatReader : Function1<ResponseReader, Total_excluding_vat> {
  override fun invoke(reader: ResponseReader): Total_excluding_vat = Total_excluding_vat.invoke(reader)
}
