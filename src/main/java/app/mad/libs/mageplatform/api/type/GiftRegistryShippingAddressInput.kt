/*
 * Builds a GraphQL input object that can carry an address object, an address id, or both, and
 * writes only the fields that were defined.
 */
package app.mad.libs.mageplatform.api.type

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller

data class GiftRegistryShippingAddressInput(
  val address_data: Input<CustomerAddressInput> = Input.absent(),
  val address_id: Input<String> = Input.absent()
) : InputType {
  override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller.invoke { writer ->
      if (address_data.defined) {
        writer.writeObject("address_data", address_data.value?.marshaller())
      }
      if (address_id.defined) {
        // The id goes through the CustomType.ID scalar adapter rather than being written as a
        // plain string.
        writer.writeCustom("address_id", CustomType.ID, address_id.value)
      }
  }
}
