package app.mad.libs.mageplatform.api.type

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.ScalarType
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter

/**
 * UpdateRequisitionListItemsInput defines the attributes needed to update an item on a
 * requisition list.
 */
data class UpdateRequisitionListItemsInput(
        /**
         * An array that specifies customer-entered option values.
         */
        val entered_options: Input<List<EnteredOptionInput>?> = Input.absent(),
        /**
         * The ID of the requisition list item.
         */
        val item_id: String,
        /**
         * The new quantity of the item.
         */
        val quantity: Input<Double?> = Input.absent(),
        /**
         * The selected option values of the item.
         */
        val selected_options: Input<List<String?>?> = Input.absent()
) : InputType {
    /**
     * Absent fields are left out of the request entirely. A field defined with a null value is
     * still written, as an explicit null.
     */
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
        if (entered_options.defined) {
            // A defined but null entered_options is written as a null list rather than skipped.
            writer.writeList("entered_options", if (entered_options.value != null)
                    InputFieldWriter.ListWriter { listItemWriter -> with(entered_options.value!!) {
                        for (item in this) {
                            listItemWriter.writeObject(item?.marshaller())
                        }
                    } } else null)
        }
        // item_id is required, so it is always written, as the ID custom scalar rather than a
        // plain string.
        writer.writeCustom("item_id", CustomType.ID as ScalarType, item_id)
        if (quantity.defined) {
            writer.writeDouble("quantity", quantity.value)
        }
        if (selected_options.defined) {
            writer.writeList("selected_options", if (selected_options.value != null) InputFieldWriter.ListWriter { listItemWriter -> with(selected_options.value!!) {
                        for (item in this) {
                            // Null entries go to writeString as they are, so a null element stays
                            // in the written list.
                            item.let { listItemWriter.writeString(it) }
                        }
                    } } else null)
        }
    }
}
