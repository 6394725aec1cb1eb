/*
 * Serializes a nullable list of Debt_recovery into an Apollo list item writer by calling
 * writeObject once per element with that element's marshaller.
 */
package app.mad.libs.mageplatform.api.vas

import app.mad.libs.mageplatform.api.vas.FetchVoucherHistoryQuery.Debt_recovery
import com.apollographql.apollo.api.internal.ResponseWriter

internal object DebtRecoveryListWriter : Function2<List<Debt_recovery?>?, ResponseWriter.ListItemWriter,
    Unit> {
  override fun invoke(list: List<Debt_recovery?>?, listItemWriter: ResponseWriter.ListItemWriter): Unit {
    // A null list writes nothing, but a null element still gets a writeObject call, with null.
    if (list != null) {
      list.forEach { debtRecovery ->
        listItemWriter.writeObject(debtRecovery?.marshaller())
      }
    }
  }
}
