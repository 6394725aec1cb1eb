/*
 * Wraps Amount1.invoke as a stateless function that parses one Amount1 object from an Apollo
 * ResponseReader.
 */
package app.mad.libs.mageplatform.api.vas

import app.mad.libs.mageplatform.api.vas.FetchVoucherHistoryQuery.Amount1
import com.apollographql.apollo.api.internal.ResponseReader

internal object TokensReceivedAmountReader : Function1<ResponseReader, Amount1> {
  override fun invoke(reader: ResponseReader): Amount1 = Amount1.invoke(reader)
}
