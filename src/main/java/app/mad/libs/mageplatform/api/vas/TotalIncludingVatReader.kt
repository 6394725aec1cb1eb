/*
 * Wraps Total_including_vat.invoke as a stateless function that parses one Total_including_vat
 * object from an Apollo ResponseReader.
 */
package app.mad.libs.mageplatform.api.vas

import app.mad.libs.mageplatform.api.vas.FetchVoucherHistoryQuery.Total_including_vat
import com.apollographql.apollo.api.internal.ResponseReader

internal object TotalIncludingVatReader : Function1<ResponseReader, Total_including_vat> {
  override fun invoke(reader: ResponseReader): Total_including_vat = Total_including_vat.invoke(reader)
}
