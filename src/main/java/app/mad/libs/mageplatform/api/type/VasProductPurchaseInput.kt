package app.mad.libs.mageplatform.api.type

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter

/**
 * VasProductPurchaseInput defines the attributes used to perform the purchase of VAS
 */
data class VasProductPurchaseInput(
    /**
     * Contains details about the billing address of the order
     */
    val billing_address: BillingAddressInput,
    /**
     * The items to be purchased
     */
    val cart_items: List<CartItemInput>,
    /**
     * Optional custom price of the purchase
     */
    val custom_price: Input<Double?> = Input.absent(),
    /**
     * Email Address
     */
    val email: String,
    /**
     * Optional meter number
     */
    val meter_number: Input<String?> = Input.absent(),
    /**
     * The payment method of the purchase
     */
    val payment_method: PaymentMethodInput,
    /**
     * The voucher type of the purchase
     */
    val voucher_type: Input<VoucherTypeEnum?> = Input.absent()
) : InputType {
    /**
     * billing_address, cart_items, email and payment_method are required and always written. The
     * other fields are written only when defined, with a defined null sent as null.
     */
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
        writer.writeObject("billing_address", billing_address.marshaller())
        // cart_items is not optional, so the list is written even when empty.
        writer.writeList("cart_items", InputFieldWriter.ListWriter { listItemWriter -> with(cart_items) {
                        for (item in this) {
                            listItemWriter.writeObject(item?.marshaller())
                        }
                    } })
        if (custom_price.defined) {
            writer.writeDouble("custom_price", custom_price.value)
        }
        writer.writeString("email", email)
        if (meter_number.defined) {
            writer.writeString("meter_number", meter_number.value)
        }
        writer.writeObject("payment_method", payment_method.marshaller())
        if (voucher_type.defined) {
            // The enum goes out as its rawValue string.
            writer.writeString("voucher_type", voucher_type.value?.rawValue)
        }
    }
}
