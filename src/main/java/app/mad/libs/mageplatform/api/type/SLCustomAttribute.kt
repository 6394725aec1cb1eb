/*
 * Serializes an attribute code and its value as a GraphQL input object; both are plain non-null
 * strings, so every call writes both fields.
 */
package app.mad.libs.mageplatform.api.type

import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller

data class SLCustomAttribute(
  val attributeCode: String,
  val value: String
) : InputType {
  override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
    writer.writeString("attributeCode", attributeCode)
    writer.writeString("value", value)
  }
}
