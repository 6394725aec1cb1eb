/*
 * Writes both fields on every marshal. code goes through the custom-scalar path with
 * CustomType.ID, so it is handled by the adapter registered for ID, and value is written as a
 * plain string.
 */
package app.mad.libs.mageplatform.api.type

import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller

/**
 * One dynamic attribute of a gift registry or registrant, such as event_date or event_location.
 */
data class GiftRegistryDynamicAttributeInput(
  val code: String,
  val value: String
) : InputType {
  override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller.invoke { writer ->
    // code is the ID custom scalar, not a plain string.
    writer.writeCustom("code", CustomType.ID, code)
    writer.writeString("value", value)
  }
}
