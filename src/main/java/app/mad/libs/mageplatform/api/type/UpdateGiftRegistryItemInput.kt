package app.mad.libs.mageplatform.api.type

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller

/**
 *  Specifies the gift registry item UID, an optional note, and the quantity.
 */
data class UpdateGiftRegistryItemInput(
    /**
     * The unique ID of the specific item that is offered in the gift registry.
     */
    val gift_registry_item_uid: String,
    /**
     * Any additional notes about the item.
     */
    val note: Input<String> = Input.absent(),
    /**
     * This is the quantity of the item.
     */
    val quantity: Double
) : InputType {
  override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller.invoke { writer ->
    writer.writeCustom("gift_registry_item_uid", CustomType.ID, gift_registry_item_uid)
    if (note.defined) {
      writer.writeString("note", note.value)
    }
    // Quantity is required and always sent. Only note may be left out.
    writer.writeDouble("quantity", quantity)
  }
}
