/*
 * Reads one CustomerOrdersFragment.Delivery_method by forwarding the reader to its invoke;
 * OrdersFilterDeliveryMethodsListReader calls it for each element.
 */
package app.mad.libs.mageplatform.api.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object OrdersFilterDeliveryMethodReader : (ResponseReader) ->
    CustomerOrdersFragment.Delivery_method {
  override operator fun invoke(reader: ResponseReader): CustomerOrdersFragment.Delivery_method =
      CustomerOrdersFragment.Delivery_method.invoke(reader)
}
