package app.mad.libs.mageplatform.api.fragment

import app.mad.libs.mageplatform.api.type.PriceTypeEnum
import com.apollographql.apollo.api.GraphqlFragment
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * GraphQL fragment for the customizable options of a product, with the nested
 * option value types (date, dropdown and field values).
 */
data class CustomizableOptionsFragment(
    val __typename: String,
    val options: List<Option1?>?,
) : GraphqlFragment {
    override fun marshaller(): ResponseFieldMarshaller {
        return ResponseFieldMarshaller.invoke { writer ->
            writer.writeString(RESPONSE_FIELDS.get(0), __typename)
            // A null list is written as null. A null entry inside the list is written as a null
            // object, so positions stay aligned with the response.
            writer.writeList(RESPONSE_FIELDS.get(1), options) { value, listItemWriter ->
                value?.forEach { value -> listItemWriter.writeObject(value?.marshaller()) }
            }
        }
    }

    override fun toString(): String = "CustomizableOptionsFragment(__typename=$__typename, options=$options)"

    companion object {
        /**
         * Every marshaller and reader in this file looks fields up by index, so entries must stay
         * in the order the reader reads and the writer writes them. Inserting one means shifting
         * every index that follows.
         */
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forString("__typename", "__typename", null, false, null),
            ResponseField.forList("options", "options", null, true, null),
        )
    }

    /**
     * The default __typename applies only when this class is built by hand. invoke always passes
     * the value read from the response.
     */
    data class DateValue(
        val __typename: String = "CustomizableDateValue",
        val price: Double?,
        val priceType: PriceTypeEnum?,
        val sku: String?,
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller.invoke { writer ->
                writer.writeString(RESPONSE_FIELDS.get(0), __typename)
                writer.writeDouble(RESPONSE_FIELDS.get(1), price)
                // The enum is written as its rawValue string. The reader reads it with readString
                // and maps it back through safeValueOf, so writing and then reading keeps the same
                // value.
                writer.writeString(RESPONSE_FIELDS.get(2), priceType?.rawValue)
                writer.writeString(RESPONSE_FIELDS.get(3), sku)
            }
        }

        companion object {
            /**
             * In each entry the first argument is the key in the response map and the second is
             * the schema field name. That is why "priceType" reads "price_type".
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forDouble("price", "price", null, true, null),
                ResponseField.forEnum("priceType", "price_type", null, true, null),
                ResponseField.forString("sku", "sku", null, true, null),
            )

            /**
             * Arguments are read in RESPONSE_FIELDS order and passed positionally. Any reordering
             * must match the constructor's parameter order.
             */
            operator fun invoke(reader: ResponseReader): DateValue {
                // __typename is declared non-optional, so a missing or null value makes `!!` throw
                // a NullPointerException instead of building a partial object.
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!

                return DateValue(__typename,
                reader.readDouble(RESPONSE_FIELDS[1]),
                reader.readString(RESPONSE_FIELDS[2])?.let { PriceTypeEnum.safeValueOf(it) },
                reader.readString(RESPONSE_FIELDS[3]))
            }

            /**
             * Wraps invoke so a caller that expects a ResponseFieldMapper can parse this type.
             */
            fun Mapper(): ResponseFieldMapper<DateValue> = ResponseFieldMapper.invoke { invoke(it) }
        }
    }

    data class DropdownValue(
        val __typename: String = "CustomizableDropDownValue",
        val optionTypeId: Int?,
        val price: Double?,
        val priceType: PriceTypeEnum?,
        val sku: String?,
        val sortOrder: Int?,
        val title: String?,
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller.invoke { writer ->
                writer.writeString(RESPONSE_FIELDS.get(0), __typename)
                writer.writeInt(RESPONSE_FIELDS.get(1), optionTypeId)
                writer.writeDouble(RESPONSE_FIELDS.get(2), price)
                writer.writeString(RESPONSE_FIELDS.get(3), priceType?.rawValue)
                writer.writeString(RESPONSE_FIELDS.get(4), sku)
                writer.writeInt(RESPONSE_FIELDS.get(5), sortOrder)
                writer.writeString(RESPONSE_FIELDS.get(6), title)
            }
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forInt("optionTypeId", "option_type_id", null, true, null),
                ResponseField.forDouble("price", "price", null, true, null),
                ResponseField.forEnum("priceType", "price_type", null, true, null),
                ResponseField.forString("sku", "sku", null, true, null),
                ResponseField.forInt("sortOrder", "sort_order", null, true, null),
                ResponseField.forString("title", "title", null, true, null),
            )

            operator fun invoke(reader: ResponseReader): DropdownValue {
                // Same rule as for the date value: a null __typename throws.
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!

                return DropdownValue(__typename,
                reader.readInt(RESPONSE_FIELDS[1]),
                reader.readDouble(RESPONSE_FIELDS[2]),
                reader.readString(RESPONSE_FIELDS[3])?.let { PriceTypeEnum.safeValueOf(it) },
                reader.readString(RESPONSE_FIELDS[4]),
                reader.readInt(RESPONSE_FIELDS[5]),
                reader.readString(RESPONSE_FIELDS[6]))
            }

            fun Mapper(): ResponseFieldMapper<DropdownValue> = ResponseFieldMapper.invoke { invoke(it) }
        }
    }

    data class FieldValue(
        val __typename: String = "CustomizableFieldValue",
        val maxCharacters: Int?,
        val price: Double?,
        val priceType: PriceTypeEnum?,
        val sku: String?,
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller.invoke { writer ->
                writer.writeString(RESPONSE_FIELDS.get(0), __typename)
                writer.writeInt(RESPONSE_FIELDS.get(1), maxCharacters)
                writer.writeDouble(RESPONSE_FIELDS.get(2), price)
                writer.writeString(RESPONSE_FIELDS.get(3), priceType?.rawValue)
                writer.writeString(RESPONSE_FIELDS.get(4), sku)
            }
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forInt("maxCharacters", "max_characters", null, true, null),
                ResponseField.forDouble("price", "price", null, true, null),
                ResponseField.forEnum("priceType", "price_type", null, true, null),
                ResponseField.forString("sku", "sku", null, true, null),
            )

            operator fun invoke(reader: ResponseReader): FieldValue {
                // Same rule as for the date value: a null __typename throws.
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!

                return FieldValue(__typename,
                reader.readInt(RESPONSE_FIELDS[1]),
                reader.readDouble(RESPONSE_FIELDS[2]),
                reader.readString(RESPONSE_FIELDS[3])?.let { PriceTypeEnum.safeValueOf(it) },
                reader.readString(RESPONSE_FIELDS[4]))
            }

            fun Mapper(): ResponseFieldMapper<FieldValue> = ResponseFieldMapper.invoke { invoke(it) }
        }
    }
}
