/*
 * A stateless function object that reads a GetVoucherCode value by passing the ResponseReader to
 * GetVoucherCode.invoke and returning its result.
 */
package app.mad.libs.mageplatform.api.vas

import app.mad.libs.mageplatform.api.vas.FetchVoucherCodeQuery.GetVoucherCode
import com.apollographql.apollo.api.internal.ResponseReader

internal object DataGetVoucherCodeReader : (ResponseReader) -> GetVoucherCode {
  public override fun invoke(reader: ResponseReader): GetVoucherCode = GetVoucherCode.invoke(reader)
}
