/*
 * Carries the region part of a customer address as a GraphQL input object. Each of its three
 * fields defaults to absent, and the marshaller writes each field that was set under its own key.
 */
package app.mad.libs.mageplatform.api.type

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller

data class CustomerAddressRegionInput(
        val region: Input<String> = Input.absent(),
        val region_code: Input<String> = Input.absent(),
        val region_id: Input<Int> = Input.absent()
) : InputType {
    // Only fields that were explicitly set are written.
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
        if (region.defined) {
            writer.writeString("region", region.value)
        }
        if (region_code.defined) {
            writer.writeString("region_code", region_code.value)
        }
        // An Input set to null still counts as defined, so its key is sent with an explicit null.
        // Only an absent Input leaves the key out.
        if (region_id.defined) {
            writer.writeInt("region_id", region_id.value)
        }
    }
}
