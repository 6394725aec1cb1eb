/*
 * Handles each element of the filter's delivery-method list: readObject opens the nested object,
 * and OrdersFilterDeliveryMethodReader turns its reader into a Delivery_method.
 */
package app.mad.libs.mageplatform.api.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object OrdersFilterDeliveryMethodsListReader : (ResponseReader.ListItemReader) ->
    CustomerOrdersFragment.Delivery_method {
  override operator fun invoke(reader: ResponseReader.ListItemReader):
      CustomerOrdersFragment.Delivery_method = reader.readObject<CustomerOrdersFragment.Delivery_method>
      {
    OrdersFilterDeliveryMethodReader.invoke(it)
  }
}
