/*
 * Maps a response reader to a Token by handing the reader to the Token constructor; the stateless
 * object can be reused for every call.
 */
package app.mad.libs.mageplatform.api.vas

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

object TokenMapper : ResponseFieldMapper<FetchVoucherCodeQuery.Token> {
  override fun map(responseReader: ResponseReader): FetchVoucherCodeQuery.Token =
      FetchVoucherCodeQuery.Token(responseReader)
}
