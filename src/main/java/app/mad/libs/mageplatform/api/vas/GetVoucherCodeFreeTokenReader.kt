/*
 * A stateless singleton function value that builds a Free_token from a reader positioned on that
 * object's fields.
 */
package app.mad.libs.mageplatform.api.vas

import com.apollographql.apollo.api.internal.ResponseReader

internal object GetVoucherCodeFreeTokenReader : Function1<ResponseReader,
    FetchVoucherCodeForElectricityQuery.Free_token> {
  override fun invoke(reader: ResponseReader): FetchVoucherCodeForElectricityQuery.Free_token =
      FetchVoucherCodeForElectricityQuery.Free_token.invoke(reader)
}
