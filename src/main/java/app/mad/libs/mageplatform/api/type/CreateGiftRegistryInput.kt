/*
 * Holds the fields for creating a gift registry and writes them out as GraphQL input through
 * Apollo's InputFieldMarshaller. Plain fields are written on every call. Fields wrapped in Input
 * are written only when defined, so Input.absent() leaves the key out. Nested inputs are written
 * by calling their own marshaller().
 */
package app.mad.libs.mageplatform.api.type

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter

/**
 * Gift registry attributes for creating a new gift registry
 */
data class CreateGiftRegistryInput(
  val daily_update_opt_in: Input<Boolean?> = Input.absent(),
  val dynamic_attributes: Input<List<GiftRegistryDynamicAttributeInput?>?> = Input.absent(),
  val event_name: String,
  val gift_registry_type_uid: String,
  val message: String,
  val preferred_delivery_method_code: String,
  val privacy_settings: GiftRegistryPrivacySettings,
  val registrants: List<AddGiftRegistryRegistrantInput?>,
  val shipping_address: Input<GiftRegistryShippingAddressInput?> = Input.absent(),
  val status: GiftRegistryStatus,
  val weekly_update_opt_in: Input<Boolean?> = Input.absent()
) : InputType {
  override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
    if (daily_update_opt_in.defined) {
      writer.writeBoolean("daily_update_opt_in", daily_update_opt_in.value)
    }
    if (dynamic_attributes.defined) {
      // A defined null list is sent as null; otherwise each element, including null entries, goes
      // through its own marshaller.
      writer.writeList("dynamic_attributes", dynamic_attributes.value?.let { value -> InputFieldWriter.ListWriter { listItemWriter -> value.forEach { listItemWriter.writeObject(it?.marshaller()) } } })
    }
    writer.writeString("event_name", event_name)
    // The type UID is sent as the GraphQL ID scalar through CustomType.ID rather than as a plain
    // String.
    writer.writeCustom("gift_registry_type_uid", CustomType.ID, gift_registry_type_uid)
    writer.writeString("message", message)
    writer.writeString("preferred_delivery_method_code", preferred_delivery_method_code)
    // Enum fields are sent as their rawValue strings.
    writer.writeString("privacy_settings", privacy_settings.rawValue)
    // Registrants have no Input wrapper, so the list is written on every call, even when it is
    // empty.
    writer.writeList("registrants") { list -> registrants.forEach { list.writeObject(it?.marshaller()) } }
    if (shipping_address.defined) {
      writer.writeObject("shipping_address", shipping_address.value?.marshaller())
    }
    writer.writeString("status", status.rawValue)
    if (weekly_update_opt_in.defined) {
      writer.writeBoolean("weekly_update_opt_in", weekly_update_opt_in.value)
    }
  }
}
