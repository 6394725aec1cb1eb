/*
 * A stateless singleton function value that builds an Amount2 by passing the reader to Amount2's
 * invoke.
 */
package app.mad.libs.mageplatform.api.vas

import com.apollographql.apollo.api.internal.ResponseReader

internal object FreeTokenAmountReader : Function1<ResponseReader,
    FetchVoucherCodeForElectricityQuery.Amount2> {
  override fun invoke(reader: ResponseReader): FetchVoucherCodeForElectricityQuery.Amount2 =
      FetchVoucherCodeForElectricityQuery.Amount2.invoke(reader)
}
