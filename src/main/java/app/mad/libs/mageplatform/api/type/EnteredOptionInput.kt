package app.mad.libs.mageplatform.api.type

import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter

/**
 * Input object for an entered value of a customizable option, identified by its uid.
 */
data class EnteredOptionInput(
    val uid: String,
    val value: String
) : InputType {
    override fun marshaller(): InputFieldMarshaller {
        return object : InputFieldMarshaller {
            override fun marshal(writer: InputFieldWriter) {
                // uid is sent through the custom ID scalar, not writeString. Both fields are
                // required and always written.
                writer.writeCustom("uid", CustomType.ID, uid)
                writer.writeString("value", value)
            }
        }
    }
}
