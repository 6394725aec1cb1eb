/*
 * Function object that builds an Amount4 from a response reader by handing the reader to the
 * Amount4 constructor.
 */
package app.mad.libs.mageplatform.api.vas

import com.apollographql.apollo.api.internal.ResponseReader

private object ServiceChargeAmountReader : (ResponseReader) -> FetchVoucherCodeQuery.Amount4 {
  override fun invoke(`reader`: ResponseReader): FetchVoucherCodeQuery.Amount4 =
      FetchVoucherCodeQuery.Amount4(reader)
}
