/*
 * Implements Apollo's ResponseFieldMapper for Token by passing the reader to Token.invoke, which
 * does all field parsing.
 */
package app.mad.libs.mageplatform.api.vas

import app.mad.libs.mageplatform.api.vas.FetchVoucherHistoryQuery.Token
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class `FetchVoucherHistoryQuery$Token$Companion$Mapper$$inlined$invoke$1` : ResponseFieldMapper<Token> {
  override fun map(responseReader: ResponseReader): Token =
      Token.invoke(responseReader)
}
