/*
 * A stateless function object that reads an Amount2 value by delegating the ResponseReader to
 * Amount2.invoke.
 */
package app.mad.libs.mageplatform.api.vas

import app.mad.libs.mageplatform.api.vas.FetchVoucherCodeQuery.Amount2
import com.apollographql.apollo.api.internal.ResponseReader

internal object FreeTokenAmountReader : (ResponseReader) -> Amount2 {
  public override fun invoke(reader: ResponseReader): Amount2 = Amount2.invoke(reader)
}
