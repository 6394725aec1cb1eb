package app.mad.libs.mageplatform.api.type

import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller

/**
 * Specifies an array of one or more shipping addresses
 */
data class SetShippingAddressesOnCartInput(
  /**
   * The cart ID
   */
  val cart_id: String,
  /**
   * An array of shipping addresses
   */
  val shipping_addresses: List<ShippingAddressInput?>
) : InputType {
  override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
      writer.writeString("cart_id", cart_id)
      // Entries are written in list order. A null entry passes a null marshaller rather than being
      // dropped, so the list keeps its length.
      writer.writeList("shipping_addresses") { listItemWriter ->
          shipping_addresses.forEach { it -> listItemWriter.writeObject(it?.marshaller()) }
      }
  }
}
