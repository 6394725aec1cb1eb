/*
 * Builds the GraphQL input object for an order through Apollo's field marshaller. The number,
 * status and item list are always written. createdAt, paymentProvider and ref are written only
 * when their Input wrapper is defined, so an absent value leaves the field out entirely. Each
 * purchased item is written through its own marshaller.
 */
package za.com.renlenia.nosto.api.type

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.ScalarType
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter

/**
 * Model representing an order. Note that createdAt and paymentProvider are optional.
 */
data class InputOrderEntity(
        val createdAt: Input<Any?> = Input.absent(),
        val number: String,
        val orderStatus: String,
        val paymentProvider: Input<String> = Input.absent(),
        val purchasedItems: List<InputItem?>,
        val ref: Input<String> = Input.absent()
) : InputType {
    override fun marshaller() = InputFieldMarshaller { writer ->
        if (createdAt.defined) {
            // createdAt goes out as the LOCALDATETIME custom scalar, so the registered adapter
            // decides its wire format.
            writer.writeCustom("createdAt", CustomType.LOCALDATETIME, createdAt.value)
        }
        writer.writeString("number", number)
        writer.writeString("orderStatus", orderStatus)
        if (paymentProvider.defined) {
            writer.writeString("paymentProvider", paymentProvider.value)
        }
        // Items keep their list order, and a null entry hands writeObject a null marshaller
        // instead of being skipped.
        writer.writeList("purchasedItems") { listItemWriter ->
            purchasedItems.forEach { _item ->
                listItemWriter.writeObject(_item?.marshaller())
            }
        }
        if (ref.defined) {
            writer.writeString("ref", ref.value)
        }
    }
}
