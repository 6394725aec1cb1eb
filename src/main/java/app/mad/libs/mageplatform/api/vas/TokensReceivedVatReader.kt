/*
 * Wraps Vat1.invoke as a stateless function that parses one Vat1 object from an Apollo
 * ResponseReader.
 */
package app.mad.libs.mageplatform.api.vas

import app.mad.libs.mageplatform.api.vas.FetchVoucherHistoryQuery.Vat1
import com.apollographql.apollo.api.internal.ResponseReader

internal object TokensReceivedVatReader : Function1<ResponseReader, Vat1> {
  override fun invoke(reader: ResponseReader): Vat1 = Vat1.invoke(reader)
}
