/*
 * Writes the voucher query's input variables to an Apollo InputFieldWriter: order_id is written on
 * every call, while meter_number, price, email and payment each appear only when their defined
 * flag is set.
 */
package app.mad.libs.mageplatform.api.vas

import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter

import java.io.IOException

class VariablesMarshaller(private val query: FetchVoucherCodeForElectricityQuery): InputFieldMarshaller {
    /**
     * Any IOException thrown by the writer propagates to the caller.
     */
    @Throws(IOException::class)
    override fun marshal(writer: InputFieldWriter) {
        writer.writeString("order_id", this.query.order_id)
        // Optional inputs are written only when they were explicitly defined.
        if (this.query.meter_number.defined) {
            writer.writeString("meter_number", this.query.meter_number.value)
        }
        if (this.query.price.defined) {
            // price goes out through writeDouble; every other input is written as a string.
            writer.writeDouble("price", this.query.price.value)
        }
        if (this.query.email.defined) {
            writer.writeString("email", this.query.email.value)
        }
        if (this.query.payment.defined) {
            writer.writeString("payment", this.query.payment.value)
        }
    }
}
