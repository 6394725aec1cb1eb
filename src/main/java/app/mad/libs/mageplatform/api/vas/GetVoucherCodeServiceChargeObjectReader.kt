/*
 * A stateless function object that reads a Service_charge object by delegating the ResponseReader
 * to Service_charge.invoke and returning its result.
 */
package app.mad.libs.mageplatform.api.vas

import app.mad.libs.mageplatform.api.vas.FetchVoucherCodeQuery.Service_charge
import com.apollographql.apollo.api.internal.ResponseReader

internal object GetVoucherCodeServiceChargeObjectReader : (ResponseReader) -> Service_charge {
  public override fun invoke(reader: ResponseReader): Service_charge = Service_charge.invoke(reader)
}
