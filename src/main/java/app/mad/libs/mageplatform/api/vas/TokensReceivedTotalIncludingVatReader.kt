/*
 * Wraps Total_including_vat1.invoke as a stateless function that parses one Total_including_vat1
 * object from an Apollo ResponseReader, so it can be passed as a reader lambda.
 */
package app.mad.libs.mageplatform.api.vas

import app.mad.libs.mageplatform.api.vas.FetchVoucherHistoryQuery.Total_including_vat1
import com.apollographql.apollo.api.internal.ResponseReader

internal object TokensReceivedTotalIncludingVatReader : Function1<ResponseReader, Total_including_vat1> {
  override fun invoke(reader: ResponseReader): Total_including_vat1 = Total_including_vat1.invoke(reader)
}
