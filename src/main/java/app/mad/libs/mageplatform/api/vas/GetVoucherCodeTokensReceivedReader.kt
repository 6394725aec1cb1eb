/*
 * A stateless singleton function value that builds a Tokens_received object from a reader
 * positioned on that object's fields.
 */
package app.mad.libs.mageplatform.api.vas

import com.apollographql.apollo.api.internal.ResponseReader

internal object GetVoucherCodeTokensReceivedReader : Function1<ResponseReader,
    FetchVoucherCodeForElectricityQuery.Tokens_received> {
  override fun invoke(reader: ResponseReader): FetchVoucherCodeForElectricityQuery.Tokens_received =
      FetchVoucherCodeForElectricityQuery.Tokens_received.invoke(reader)
}
