/*
 * Reads one element of a service charge list by having the item reader open it as an object and
 * parse its fields with GetVoucherCodeServiceChargeReader.
 */
package app.mad.libs.mageplatform.api.vas

import com.apollographql.apollo.api.internal.ResponseReader

internal object GetVoucherCodeServiceChargeListReader : Function1<
    ResponseReader.ListItemReader, FetchVoucherCodeForElectricityQuery.Service_charge> {
  /**
   * Called once per list element; the object reader supplies the nested reader for that element's
   * fields.
   */
  override fun invoke(reader: ResponseReader.ListItemReader): FetchVoucherCodeForElectricityQuery.Service_charge =
      reader.readObject<FetchVoucherCodeForElectricityQuery.Service_charge> (GetVoucherCodeServiceChargeReader)
}
