/*
 * Function object that turns a response reader into an Amount1 by passing the reader to the
 * Amount1 constructor.
 */
package app.mad.libs.mageplatform.api.vas

import com.apollographql.apollo.api.internal.ResponseReader

private object TokenAmountReader : (ResponseReader) -> FetchVoucherCodeQuery.Amount1 {
  override fun invoke(`reader`: ResponseReader): FetchVoucherCodeQuery.Amount1 =
      FetchVoucherCodeQuery.Amount1(reader)
}
