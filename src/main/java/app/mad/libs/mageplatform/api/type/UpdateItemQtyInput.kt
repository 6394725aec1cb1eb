/*
 * Sends a cart item's id and its new quantity as two required integers under the keys item_id and
 * qty.
 */
package app.mad.libs.mageplatform.api.type

import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller

data class UpdateItemQtyInput(
  val item_id: Int,
  val qty: Int
) : InputType {
  override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller.invoke { writer ->
    writer.writeInt("item_id", item_id)
    writer.writeInt("qty", qty)
  }
}
