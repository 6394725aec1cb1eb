/*
 * Turns a carrier code and method code into GraphQL input. Both are required non-null strings, so
 * both are always written.
 */
package app.mad.libs.mageplatform.api.type

import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller

data class ShippingMethodInput(
  val carrier_code: String,
  val method_code: String
) : InputType {
  override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
    writer.writeString("carrier_code", carrier_code)
    writer.writeString("method_code", method_code)
  }
}
