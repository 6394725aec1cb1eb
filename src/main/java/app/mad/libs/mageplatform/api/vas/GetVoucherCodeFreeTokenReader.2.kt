/*
 * A stateless function object that reads a Free_token value by passing the ResponseReader to
 * Free_token.invoke and returning its result.
 */
package app.mad.libs.mageplatform.api.vas

import app.mad.libs.mageplatform.api.vas.FetchVoucherCodeQuery.Free_token
import com.apollographql.apollo.api.internal.ResponseReader

internal object GetVoucherCodeFreeTokenReader : (ResponseReader) -> Free_token {
  public override fun invoke(reader: ResponseReader): Free_token = Free_token.invoke(reader)
}
