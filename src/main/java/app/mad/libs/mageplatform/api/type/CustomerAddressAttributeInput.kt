/*
 * Writes attribute_code and value as two string fields on every marshal; neither is wrapped in
 * Input, so both always appear in the request.
 */
package app.mad.libs.mageplatform.api.type

import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller

/**
 * One custom attribute of a customer address.
 */
data class CustomerAddressAttributeInput(
  val attribute_code: String,
  val value: String
) : InputType {
  override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller.invoke { writer ->
    writer.writeString("attribute_code", attribute_code)
    writer.writeString("value", value)
  }
}
