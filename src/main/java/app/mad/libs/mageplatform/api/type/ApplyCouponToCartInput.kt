/*
 * Holds a cart id and coupon code and writes both, always as required strings, into a GraphQL
 * input object for applying a coupon.
 */
package app.mad.libs.mageplatform.api.type

import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller

data class ApplyCouponToCartInput(
  val cart_id: String,
  val coupon_code: String
) : InputType {
  override fun marshaller(): InputFieldMarshaller {
    return InputFieldMarshaller { writer ->
      writer.writeString("cart_id", cart_id)
      writer.writeString("coupon_code", coupon_code)
    }
  }
}
