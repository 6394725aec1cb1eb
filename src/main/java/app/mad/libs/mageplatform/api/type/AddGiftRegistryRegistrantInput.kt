/*
 * Holds the details for adding a gift registry registrant and writes them as a GraphQL input
 * object through its marshaller. Email and both names are always written.
 */
package app.mad.libs.mageplatform.api.type

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter

data class AddGiftRegistryRegistrantInput(
  val dynamic_attributes: Input<List<GiftRegistryDynamicAttributeInput?>?> = Input.absent(),
  val email: String,
  val firstname: String,
  val lastname: String
) : InputType {
  override fun marshaller(): InputFieldMarshaller {
    return InputFieldMarshaller { writer ->
      if (dynamic_attributes.defined) {
        // Each list item is marshalled in order, and a null item passes null to writeObject.
        writer.writeList("dynamic_attributes", dynamic_attributes.value?.let { dynamic_attributesItem ->
          InputFieldWriter.ListWriter { listItemWriter ->
            dynamic_attributesItem.forEach { dynamic_attributesItemItem ->
              listItemWriter.writeObject(dynamic_attributesItemItem?.marshaller())
            }
          }
        })
      }
      writer.writeString("email", email)
      writer.writeString("firstname", firstname)
      writer.writeString("lastname", lastname)
    }
  }
}
