/*
 * A stateless singleton function value that builds one Service_charge, either directly or per
 * element through GetVoucherCodeServiceChargeListReader.
 */
package app.mad.libs.mageplatform.api.vas

import com.apollographql.apollo.api.internal.ResponseReader

internal object GetVoucherCodeServiceChargeReader : Function1<ResponseReader,
    FetchVoucherCodeForElectricityQuery.Service_charge> {
  override fun invoke(reader: ResponseReader): FetchVoucherCodeForElectricityQuery.Service_charge =
      FetchVoucherCodeForElectricityQuery.Service_charge.invoke(reader)
}
