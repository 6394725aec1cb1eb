package app.mad.libs.mageplatform.api.type

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter

/**
 *  Defines the updated values of the customer's gift registry.
 */
data class UpdateGiftRegistryInput(
    val daily_update_opt_in: Input<Boolean?> = Input.absent(),
    /**
     * An array of attributes that assign the gift registry type, the registry description, privacy settings, and other values.
     */
    val dynamic_attributes: Input<List<GiftRegistryDynamicAttributeInput?>?> = Input.absent(),
    /**
     * The name of the gift registry.
     */
    val event_name: Input<String> = Input.absent(),
    /**
     * Message from gift registry owner.
     */
    val message: Input<String> = Input.absent(),
    /**
     * This specifies how the registry gets sent to the customer.
     */
    val preferred_delivery_method_code: Input<String> = Input.absent(),
    /**
     * An enum that specifies whether the gift registry is publicly or privately available.
     */
    val privacy_settings: Input<GiftRegistryPrivacySettings?> = Input.absent(),
    val shipping_address: Input<GiftRegistryShippingAddressInput?> = Input.absent(),
    /**
     * An enum that specifies the gift registry status.
     */
    val status: Input<GiftRegistryStatus?> = Input.absent(),
    val weekly_update_opt_in: Input<Boolean?> = Input.absent()
) : InputType {
  /**
   * Each field is written only when defined. An absent Input is left out of the payload entirely,
   * unlike a defined null, which is sent as null.
   */
  override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller.invoke { writer ->
    if (daily_update_opt_in.defined) {
      writer.writeBoolean("daily_update_opt_in", daily_update_opt_in.value)
    }
    if (dynamic_attributes.defined) {
      val dynamicAttributesValue = dynamic_attributes.value
      // A defined but null list is sent as null, not as an empty list.
      writer.writeList("dynamic_attributes", if (dynamicAttributesValue != null) {
          object : InputFieldWriter.ListWriter {
            override fun write(listItemWriter: InputFieldWriter.ListItemWriter) {
              // Null entries inside the list are written as null objects, keeping their positions.
              for (`$item` in dynamicAttributesValue) {
                listItemWriter.writeObject(`$item`?.marshaller())
              }
            }
          }
        } else null)
    }
    if (event_name.defined) {
      writer.writeString("event_name", event_name.value)
    }
    if (message.defined) {
      writer.writeString("message", message.value)
    }
    if (preferred_delivery_method_code.defined) {
      writer.writeString("preferred_delivery_method_code", preferred_delivery_method_code.value)
    }
    if (privacy_settings.defined) {
      // Enums are sent as their rawValue. A defined null enum is sent as null.
      writer.writeString("privacy_settings", privacy_settings.value?.rawValue)
    }
    if (shipping_address.defined) {
      // A defined null address is written as a null object rather than skipped.
      writer.writeObject("shipping_address", shipping_address.value?.marshaller())
    }
    if (status.defined) {
      writer.writeString("status", status.value?.rawValue)
    }
    if (weekly_update_opt_in.defined) {
      writer.writeBoolean("weekly_update_opt_in", weekly_update_opt_in.value)
    }
  }
}
