/*
 * Reads one list element as a nested object: readObject opens the element and
 * OrderDebtRecoveryNestedReader builds the Debt_recovery from it.
 */
package app.mad.libs.mageplatform.api.vas

import com.apollographql.apollo.api.internal.ResponseReader

internal object OrderDebtRecoveryListItemReader : Function1<ResponseReader.ListItemReader, FetchVoucherHistoryQuery.Debt_recovery> {
  override fun invoke(reader: ResponseReader.ListItemReader): FetchVoucherHistoryQuery.Debt_recovery = reader.readObject(OrderDebtRecoveryNestedReader)
}
