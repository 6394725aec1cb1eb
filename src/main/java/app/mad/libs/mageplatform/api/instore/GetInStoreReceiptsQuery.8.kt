package app.mad.libs.mageplatform.api.instore

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader

// Nested data types that map the in-store receipts response (the other information,
// payment and payment line types) with their readers and marshallers. Members used
// here but declared elsewhere in the class:
//   class Data
//   class PaymentLines
//   class PaymentTotal
//   class VatRegistration
class GetInStoreReceiptsQuery : Query<GetInStoreReceiptsQuery.Data, GetInStoreReceiptsQuery.Data, Operation.Variables> {
    companion object {
        /**
         * The field names and nesting in this document must match the RESPONSE_FIELDS arrays
         * below, because readers look values up by these response names.
         */
        val QUERY_DOCUMENT: String = "query getInStoreReceipts { receipts { __typename receipts { __typename header receiptNumber laybyAccountNumber additionalInformation vatRegistration { __typename registrationNumber } paymentLines { __typename lines { __typename facility paymentAmount balanceOwing } headerText footerText } paymentTotal { __typename total footerText } } } }"

        val OPERATION_NAME: OperationName = object : OperationName {
            // Must stay equal to the operation name declared in QUERY_DOCUMENT.
            override fun name(): String = "getInStoreReceipts"
        }
    }

    data class OtherInformation(
        val __typename: String = "OtherInformation",
        val vatRegistration: VatRegistration?
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], this@OtherInformation.__typename)
            val field = RESPONSE_FIELDS[1]
            // A null vatRegistration passes a null marshaller, so the field is written as null
            // rather than skipped.
            writer.writeObject(field, this@OtherInformation.vatRegistration?.marshaller())
        }

        companion object {
            /**
             * Index order is relied on by both marshaller() and invoke(), so reorder or insert
             * entries only together with those index uses. The fourth argument marks a field
             * optional; only __typename is required.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forObject("vatRegistration", "vatRegistration", null, true, null)
            )

            operator fun invoke(reader: ResponseReader): OtherInformation {
                // __typename is declared non-optional, so a missing value throws here instead of
                // building a partial object.
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                val vatRegistration = reader.readObject<VatRegistration>(RESPONSE_FIELDS[1]) { reader ->
                    VatRegistration.invoke(reader)
                }
                return OtherInformation(__typename, vatRegistration)
            }

            /**
             * Wraps invoke so this type can be used wherever a ResponseFieldMapper is expected.
             */
            fun Mapper(): ResponseFieldMapper<OtherInformation> = ResponseFieldMapper { reader -> invoke(reader) }
        }
    }

    data class Payment(
        val __typename: String = "Payment",
        val header: String?,
        val receiptNumber: String?,
        val laybyAccountNumber: String?,
        val additionalInformation: String?,
        val paymentLines: PaymentLines?,
        val paymentTotal: PaymentTotal?
    ) {
        /**
         * Writes fields in the same index order that invoke reads them, so a marshalled Payment
         * reads back unchanged.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], this@Payment.__typename)
            writer.writeString(RESPONSE_FIELDS[1], this@Payment.header)
            writer.writeString(RESPONSE_FIELDS[2], this@Payment.receiptNumber)
            writer.writeString(RESPONSE_FIELDS[3], this@Payment.laybyAccountNumber)
            writer.writeString(RESPONSE_FIELDS[4], this@Payment.additionalInformation)
            val field = RESPONSE_FIELDS[5]
            writer.writeObject(field, this@Payment.paymentLines?.marshaller())
            val field1 = RESPONSE_FIELDS[6]
            writer.writeObject(field1, this@Payment.paymentTotal?.marshaller())
        }

        companion object {
            /**
             * Entries 5 and 6 are objects; the rest are strings. Each index must match the
             * constructor argument read at that index in invoke.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("header", "header", null, true, null),
                ResponseField.forString("receiptNumber", "receiptNumber", null, true, null),
                ResponseField.forString("laybyAccountNumber", "laybyAccountNumber", null, true,
                        null),
                ResponseField.forString("additionalInformation", "additionalInformation", null,
                        true, null),
                ResponseField.forObject("paymentLines", "paymentLines", null, true, null),
                ResponseField.forObject("paymentTotal", "paymentTotal", null, true, null)
            )

            operator fun invoke(reader: ResponseReader): Payment {
                // Fails with an exception when __typename is null; every other field may be null.
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                val header = reader.readString(RESPONSE_FIELDS[1])
                val receiptNumber = reader.readString(RESPONSE_FIELDS[2])
                val laybyAccountNumber = reader.readString(RESPONSE_FIELDS[3])
                val additionalInformation = reader.readString(RESPONSE_FIELDS[4])
                // The nested PaymentLines reader runs only when the field is present; otherwise
                // paymentLines stays null.
                val paymentLines = reader.readObject<PaymentLines>(RESPONSE_FIELDS[5]) { reader ->
                    PaymentLines.invoke(reader)
                }
                val paymentTotal = reader.readObject<PaymentTotal>(RESPONSE_FIELDS[6]) { reader ->
                    PaymentTotal.invoke(reader)
                }
                return Payment(
                    __typename,
                    header,
                    receiptNumber,
                    laybyAccountNumber,
                    additionalInformation,
                    paymentLines,
                    paymentTotal
                )
            }

            fun Mapper(): ResponseFieldMapper<Payment> = ResponseFieldMapper { reader -> invoke(reader) }
        }
    }

    /**
     * Amounts and balances are kept as the raw strings from the response; no numeric parsing or
     * rounding happens here.
     */
    data class PaymentLine(
        val __typename: String = "PaymentLine",
        val facility: String?,
        val paymentAmount: String?,
        val balanceOwing: String?
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], this@PaymentLine.__typename)
            writer.writeString(RESPONSE_FIELDS[1], this@PaymentLine.facility)
            writer.writeString(RESPONSE_FIELDS[2], this@PaymentLine.paymentAmount)
            writer.writeString(RESPONSE_FIELDS[3], this@PaymentLine.balanceOwing)
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("facility", "facility", null, true, null),
                ResponseField.forString("paymentAmount", "paymentAmount", null, true, null),
                ResponseField.forString("balanceOwing", "balanceOwing", null, true, null)
            )

            operator fun invoke(reader: ResponseReader): PaymentLine {
                // Same required-__typename rule as the other types; a null value throws.
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                val facility = reader.readString(RESPONSE_FIELDS[1])
                val paymentAmount = reader.readString(RESPONSE_FIELDS[2])
                val balanceOwing = reader.readString(RESPONSE_FIELDS[3])
                return PaymentLine(__typename, facility, paymentAmount, balanceOwing)
            }

            fun Mapper(): ResponseFieldMapper<PaymentLine> = ResponseFieldMapper { reader -> invoke(reader) }
        }
    }
}
