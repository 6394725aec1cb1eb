/*
 * A stateless function object that reads a Token value by delegating the ResponseReader to
 * Token.invoke.
 */
package app.mad.libs.mageplatform.api.vas

import app.mad.libs.mageplatform.api.vas.FetchVoucherCodeQuery.Token
import com.apollographql.apollo.api.internal.ResponseReader

internal object GetVoucherCodeTokenReader : (ResponseReader) -> Token {
  public override fun invoke(reader: ResponseReader): Token = Token.invoke(reader)
}
