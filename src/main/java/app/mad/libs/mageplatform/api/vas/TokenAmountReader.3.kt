/*
 * Wraps Amount2.invoke as a stateless function that parses one Amount2 object from an Apollo
 * ResponseReader.
 */
package app.mad.libs.mageplatform.api.vas

import app.mad.libs.mageplatform.api.vas.FetchVoucherHistoryQuery.Amount2
import com.apollographql.apollo.api.internal.ResponseReader

internal object TokenAmountReader : Function1<ResponseReader, Amount2> {
  override fun invoke(reader: ResponseReader): Amount2 = Amount2.invoke(reader)
}
