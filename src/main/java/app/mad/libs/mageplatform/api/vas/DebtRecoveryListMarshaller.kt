/*
 * Serializes a nullable Debt_recovery list through an Apollo list writer: a null list writes
 * nothing, and each null element passes a null marshaller to writeObject.
 */
package app.mad.libs.mageplatform.api.vas

import app.mad.libs.mageplatform.api.vas.FetchVoucherCodeForElectricityQuery.Debt_recovery
import com.apollographql.apollo.api.internal.ResponseWriter

internal object DebtRecoveryListMarshaller: Function2<List<Debt_recovery?>?, ResponseWriter.ListItemWriter, Unit> {
    override fun invoke(list: List<Debt_recovery?>?, listItemWriter: ResponseWriter.ListItemWriter) {
        list?.forEach { value -> listItemWriter.writeObject(value?.marshaller()) }
    }
}
