package app.mad.libs.mageplatform.api.type

import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller

/**
 * Defines the required attributes to remove a coupon from a cart
 */
data class RemoveCouponFromCartInput(
  /**
   * The unique ID that identifies the customer's cart
   */
  val cart_id: String
) : InputType {
  /**
   * cart_id is a plain non-null String, so it is always written, unlike the Input-wrapped optional
   * fields.
   */
  override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller.invoke { writer ->
    writer.writeString("cart_id", cart_id)
  }
}
