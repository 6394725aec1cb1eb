/*
 * Wraps Vat.invoke as a stateless function that parses one Vat object from an Apollo
 * ResponseReader.
 */
package app.mad.libs.mageplatform.api.vas

import app.mad.libs.mageplatform.api.vas.FetchVoucherHistoryQuery.Vat
import com.apollographql.apollo.api.internal.ResponseReader

internal object VatReader : Function1<ResponseReader, Vat> {
  override fun invoke(reader: ResponseReader): Vat = Vat.invoke(reader)
}
