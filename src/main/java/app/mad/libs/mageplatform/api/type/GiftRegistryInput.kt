package app.mad.libs.mageplatform.api.type

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller

/**
 * Only the Input-wrapped fields can be left out of the request. Event type, both flags, delivery
 * method code and title must always be supplied.
 */
data class GiftRegistryInput(
  /**
   *  ID of the address.
   */
  val address_id: Input<String> = Input.absent(),
  /**
   *  Country of the event.
   */
  val event_country: Input<String> = Input.absent(),
  /**
   *  Date of the event.
   */
  val event_date: Input<String> = Input.absent(), 
  /**
   *  Event location.
   */
  val event_location: Input<String> = Input.absent(),
  /**
   *  Type of event for the gift registry.
   */
  val event_type: EventType, 
  /**
   *  Is gift registry active.
   */
  val is_active: Boolean, 
  /**
   *  Is gift registry public.
   */
  val is_public: Boolean, 
  /**
   *  Message.
   */
  val message: Input<String> = Input.absent(),
  /**
   *  Preferred delivery method code.
   */
  val preferred_delivery_method_code: String, 
  /**
   *  Title of the gift registry.
   */
  val title: String
) : InputType {
  /**
   * Absent fields are not written at all, which is not the same as sending null.
   */
  override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller.invoke { writer ->
    if (address_id.defined) {
      writer.writeString("address_id", address_id.value)
    }
    if (event_country.defined) {
      writer.writeString("event_country", event_country.value)
    }
    if (event_date.defined) {
      writer.writeString("event_date", event_date.value)
    }
    if (event_location.defined) {
      writer.writeString("event_location", event_location.value)
    }
    // The enum is sent as its rawValue string, not its Kotlin name.
    writer.writeString("event_type", event_type.rawValue)
    writer.writeBoolean("is_active", is_active)
    writer.writeBoolean("is_public", is_public)
    if (message.defined) {
      writer.writeString("message", message.value)
    }
    writer.writeString("preferred_delivery_method_code", preferred_delivery_method_code)
    writer.writeString("title", title)
  }
}
