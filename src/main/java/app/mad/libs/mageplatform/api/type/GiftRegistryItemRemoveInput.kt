/*
 * Identifies a gift registry item by item_id together with a qty, and always writes both as
 * GraphQL integers.
 */
package app.mad.libs.mageplatform.api.type

import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller

data class GiftRegistryItemRemoveInput(
  /**
   *  Item ID.
   */
  val item_id: Int, 
  /**
   *  Quantity of the item.
   */
  val qty: Int
) : InputType {
  override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller.invoke { writer ->
    writer.writeInt("item_id", item_id)
    writer.writeInt("qty", qty)
  }
}
