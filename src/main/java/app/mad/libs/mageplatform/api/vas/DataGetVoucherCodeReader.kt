/*
 * A stateless singleton function value that builds a GetVoucherCode object from a reader
 * positioned on that object's fields.
 */
package app.mad.libs.mageplatform.api.vas

import com.apollographql.apollo.api.internal.ResponseReader

internal object DataGetVoucherCodeReader : Function1<ResponseReader,
    FetchVoucherCodeForElectricityQuery.GetVoucherCode> {
  override fun invoke(reader: ResponseReader): FetchVoucherCodeForElectricityQuery.GetVoucherCode =
      FetchVoucherCodeForElectricityQuery.GetVoucherCode.invoke(reader)
}
