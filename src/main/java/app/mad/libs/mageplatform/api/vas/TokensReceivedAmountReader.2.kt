/*
 * Function object that builds an Amount from a response reader by passing that reader to the
 * Amount constructor.
 */
package app.mad.libs.mageplatform.api.vas

import com.apollographql.apollo.api.internal.ResponseReader

private object TokensReceivedAmountReader : (ResponseReader) -> FetchVoucherCodeQuery.Amount {
  override fun invoke(`reader`: ResponseReader): FetchVoucherCodeQuery.Amount =
      FetchVoucherCodeQuery.Amount(reader)
}
