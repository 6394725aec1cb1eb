package app.mad.libs.mageplatform.api.type

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller

/**
 * VasOrderInput defines attributes used to filter and page VAS orders.
 */
data class VasOrderInput(
    /**
     * The page of results to return.
     */
    val current_page: Input<Int?> = Input.absent(),
    /**
     * The number of results to return on a page.
     */
    val page_size: Input<Int?> = Input.absent(),
    /**
     * The voucher type to filter by.
     */
    val voucher_type: Input<VoucherTypeEnum?> = Input.absent()
) : InputType {
    /**
     * Each field is written only when defined. A field defined with null is sent as an explicit
     * null.
     */
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
        if (current_page.defined) {
            writer.writeInt("current_page", current_page.value)
        }
        if (page_size.defined) {
            writer.writeInt("page_size", page_size.value)
        }
        if (voucher_type.defined) {
            // The enum is sent as its rawValue string, and a null value is written as null.
            writer.writeString("voucher_type", voucher_type.value?.rawValue)
        }
    }
}
