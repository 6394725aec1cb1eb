/*
 * Wraps Amount5.invoke as a stateless function that parses one Amount5 object from an Apollo
 * ResponseReader.
 */
package app.mad.libs.mageplatform.api.vas

import app.mad.libs.mageplatform.api.vas.FetchVoucherHistoryQuery.Amount5
import com.apollographql.apollo.api.internal.ResponseReader

internal object ServiceChargeAmountReader : Function1<ResponseReader, Amount5> {
  override fun invoke(reader: ResponseReader): Amount5 = Amount5.invoke(reader)
}
