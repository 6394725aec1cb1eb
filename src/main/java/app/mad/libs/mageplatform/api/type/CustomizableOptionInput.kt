/*
 * Serializes a selected customizable option as an input object, writing the optional id only when
 * it is supplied and always writing value_string.
 */
package app.mad.libs.mageplatform.api.type

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter

/**
 * Input object for a selected customizable option of a cart item.
 */
data class CustomizableOptionInput(
    val id: Input<Int> = Input.absent(),
    val value_string: String
) : InputType {
    override fun marshaller(): InputFieldMarshaller {
        return object : InputFieldMarshaller {
            override fun marshal(writer: InputFieldWriter) {
                // With the default absent id, only value_string goes out; for example,
                // CustomizableOptionInput(value_string = "red") writes just that one key.
                if (id.defined) {
                    writer.writeInt("id", id.value)
                }
                writer.writeString("value_string", value_string)
            }
        }
    }
}
