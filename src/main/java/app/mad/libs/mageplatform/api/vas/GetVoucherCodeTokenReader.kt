/*
 * A stateless singleton function value that builds a Token by passing the reader to Token's
 * invoke.
 */
package app.mad.libs.mageplatform.api.vas

import com.apollographql.apollo.api.internal.ResponseReader

internal object GetVoucherCodeTokenReader : Function1<ResponseReader,
    FetchVoucherCodeForElectricityQuery.Token> {
  override fun invoke(reader: ResponseReader): FetchVoucherCodeForElectricityQuery.Token =
      FetchVoucherCodeForElectricityQuery.Token.invoke(reader)
}
