/*
 * Serializes a nullable Service_charge list through an Apollo list writer: a null list writes
 * nothing, and each null element passes a null marshaller to writeObject.
 */
package app.mad.libs.mageplatform.api.vas

import app.mad.libs.mageplatform.api.vas.FetchVoucherCodeForElectricityQuery.Service_charge
import com.apollographql.apollo.api.internal.ResponseWriter

internal object ServiceChargeListMarshaller: Function2<List<Service_charge?>?, ResponseWriter.ListItemWriter, Unit> {
    override fun invoke(list: List<Service_charge?>?, listItemWriter: ResponseWriter.ListItemWriter) {
        list?.forEach { value -> listItemWriter.writeObject(value?.marshaller()) }
    }
}
