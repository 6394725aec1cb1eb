package app.mad.libs.mageplatform.api.fragment

import app.mad.libs.mageplatform.api.type.CurrencyEnum
import com.apollographql.apollo.api.GraphqlFragment
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Only __typename is selected at this level; the nested Money types are separate classes with
 * their own mappers and marshallers.
 */
data class OrderFragment(
        val __typename: String = "Order"
        ) : GraphqlFragment {
    /**
     * Money with a nullable value and currency; either may be null in a valid response.
     */
    data class Amount1(
        val __typename: String = "Money",
        val value: Double?,
        /**
         *
         * 'currency' is an enum
         */
        val currency: CurrencyEnum?
        ) {
        /**
         * Currency is written as its rawValue string, the same form invoke reads back and passes
         * to safeValueOf.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeDouble(RESPONSE_FIELDS[1], value)
            writer.writeString(RESPONSE_FIELDS[2], currency?.rawValue)
        }

        companion object {
            /**
             * The marshaller and invoke address these entries by position, so adding, removing or
             * reordering a field means updating both indices together.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                        ResponseField.forString("__typename", "__typename", null, false, null),
                        ResponseField.forDouble("value", "value", null, true, null),
                        ResponseField.forEnum("currency", "currency", null, true, null)
                                    )

            /**
             * @param reader input data from JSON response
             * @return Amount1 instance received from the json input data
             */
            fun invoke(reader: ResponseReader): Amount1 = reader.run {
            // __typename is declared non-nullable (false) in RESPONSE_FIELDS, so a response
            // lacking it throws here rather than building a partial Amount1.
            val __typename = readString(RESPONSE_FIELDS[0])!!
            val value = readDouble(RESPONSE_FIELDS[1])
            // A null currency stays null without calling safeValueOf; only a present string is
            // mapped to a CurrencyEnum.
            val currency = readString(RESPONSE_FIELDS[2])?.let {
                    CurrencyEnum.safeValueOf(it) }

            Amount1(
            __typename = __typename,
            value = value,
            currency = currency
            )
        }

            /**
             * Maps JSON response fields on corresponding data class fields. It matches json name
             * field with data class field and reads by using it's own reader.
             * @return ResponseFieldMapper instance
             */
            fun Mapper() : ResponseFieldMapper<Amount1> = ResponseFieldMapper.invoke { reader -> invoke(reader) }
        }
    }

    /**
     * Money with only a value field; it carries no currency, so its RESPONSE_FIELDS has two
     * entries instead of three.
     */
    data class Amount2(
        val __typename: String = "Money",
        val value: Double?
        ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeDouble(RESPONSE_FIELDS[1], value)
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                        ResponseField.forString("__typename", "__typename", null, false, null),
                        ResponseField.forDouble("value", "value", null, true, null)
                                    )

            /**
             * @param reader input data from JSON response
             * @return Amount2 instance received from the json input data
             */
            fun invoke(reader: ResponseReader): Amount2 = reader.run {
            // Throws if __typename is missing, since the field is declared non-nullable.
            val __typename = readString(RESPONSE_FIELDS[0])!!
            val value = readDouble(RESPONSE_FIELDS[1])

            Amount2(
            __typename = __typename,
            value = value
            )
        }

            /**
             * Maps JSON response fields on corresponding data class fields. It matches json name
             * field with data class field and reads by using it's own reader.
             * @return ResponseFieldMapper instance
             */
            fun Mapper() : ResponseFieldMapper<Amount2> = ResponseFieldMapper.invoke { reader -> invoke(reader) }
        }
    }

    /**
     * Same shape and field order as Amount1: __typename, value, currency.
     */
    data class Base_gift_cards_amount(
        val __typename: String = "Money",
        val value: Double?,
        /**
         *
         * 'currency' is an enum
         */
        val currency: CurrencyEnum?
        ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeDouble(RESPONSE_FIELDS[1], value)
            writer.writeString(RESPONSE_FIELDS[2], currency?.rawValue)
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                        ResponseField.forString("__typename", "__typename", null, false, null),
                        ResponseField.forDouble("value", "value", null, true, null),
                        ResponseField.forEnum("currency", "currency", null, true, null)
                                    )

            /**
             * @param reader input data from JSON response
             * @return Base_gift_cards_amount instance received from the json input data
             */
            fun invoke(reader: ResponseReader): Base_gift_cards_amount = reader.run {
            // Throws if __typename is missing, since the field is declared non-nullable.
            val __typename = readString(RESPONSE_FIELDS[0])!!
            val value = readDouble(RESPONSE_FIELDS[1])
            val currency = readString(RESPONSE_FIELDS[2])?.let {
                    CurrencyEnum.safeValueOf(it) }

            Base_gift_cards_amount(
            __typename = __typename,
            value = value,
            currency = currency
            )
        }

            /**
             * Maps JSON response fields on corresponding data class fields. It matches json name
             * field with data class field and reads by using it's own reader.
             * @return ResponseFieldMapper instance
             */
            fun Mapper() : ResponseFieldMapper<Base_gift_cards_amount> = ResponseFieldMapper.invoke { reader -> invoke(reader) }
        }
    }

    /**
     * Same fields as Amount1, but currency comes before value, which shifts every index that
     * refers to them.
     */
    data class Base_grand_total(
        val __typename: String = "Money",
        /**
         *
         * 'currency' is an enum
         */
        val currency: CurrencyEnum?,
        val value: Double?
        ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            // Index 1 is the currency field in this class, not value; keep it matched to
            // RESPONSE_FIELDS whenever that list is reordered.
            writer.writeString(RESPONSE_FIELDS[1], currency?.rawValue)
            writer.writeDouble(RESPONSE_FIELDS[2], value)
        }

        companion object {
            /**
             * Unlike the other Money types here, currency sits at index 1 and value at index 2, so
             * the marshaller and invoke below use those swapped indices.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                        ResponseField.forString("__typename", "__typename", null, false, null),
                        ResponseField.forEnum("currency", "currency", null, true, null),
                        ResponseField.forDouble("value", "value", null, true, null)
                                    )

            /**
             * @param reader input data from JSON response
             * @return Base_grand_total instance received from the json input data
             */
            fun invoke(reader: ResponseReader): Base_grand_total = reader.run {
            val __typename = readString(RESPONSE_FIELDS[0])!!
            // Reads index 1 as the currency string, matching this class's order, before value is
            // read at index 2.
            val currency = readString(RESPONSE_FIELDS[1])?.let {
                    CurrencyEnum.safeValueOf(it) }
            val value = readDouble(RESPONSE_FIELDS[2])

            Base_grand_total(
            __typename = __typename,
            currency = currency,
            value = value
            )
        }

            /**
             * Maps JSON response fields on corresponding data class fields. It matches json name
             * field with data class field and reads by using it's own reader.
             * @return ResponseFieldMapper instance
             */
            fun Mapper() : ResponseFieldMapper<Base_grand_total> = ResponseFieldMapper.invoke { reader -> invoke(reader) }
        }
    }
}
