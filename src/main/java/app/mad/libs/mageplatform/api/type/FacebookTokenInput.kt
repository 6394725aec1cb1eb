/*
 * Wraps a single Facebook token as a GraphQL input object.
 */
package app.mad.libs.mageplatform.api.type

import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter

/**
 * Input holding a Facebook token
 */
data class FacebookTokenInput(
    /**
     * Facebook token
     */
    val token: String
) : InputType {
    override fun marshaller(): InputFieldMarshaller {
        return object : InputFieldMarshaller {
            override fun marshal(writer: InputFieldWriter) {
                // The token is non-null and written unconditionally, so every marshalled object
                // carries exactly one token key.
                writer.writeString("token", token)
            }
        }
    }
}
