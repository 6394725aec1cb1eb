/*
 * Serializes a nullable list of Service_charge into an Apollo list item writer by calling
 * writeObject once per element with its marshaller.
 */
package app.mad.libs.mageplatform.api.vas

import app.mad.libs.mageplatform.api.vas.FetchVoucherHistoryQuery.Service_charge
import com.apollographql.apollo.api.internal.ResponseWriter

internal object ServiceChargeListWriter : Function2<List<Service_charge?>?, ResponseWriter.ListItemWriter,
    Unit> {
  override fun invoke(list: List<Service_charge?>?, listItemWriter: ResponseWriter.ListItemWriter): Unit {
    // A null list writes nothing, but a null element still gets a writeObject call, with null.
    if (list != null) {
      list.forEach { serviceCharge ->
        listItemWriter.writeObject(serviceCharge?.marshaller())
      }
    }
  }
}
