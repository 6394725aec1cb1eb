/*
 * Reads one Service_charge list element: it calls readObject on the item reader with
 * GetVoucherCodeServiceChargeObjectReader, so every element is parsed as a nested object by that
 * reader.
 */
package app.mad.libs.mageplatform.api.vas

import app.mad.libs.mageplatform.api.vas.FetchVoucherCodeQuery.Service_charge
import com.apollographql.apollo.api.internal.ResponseReader.ListItemReader

internal object GetVoucherCodeServiceChargeListReader : (ListItemReader) -> Service_charge {
  public override fun invoke(reader: ListItemReader): Service_charge = reader.readObject<Service_charge>(GetVoucherCodeServiceChargeObjectReader)
}
