package app.mad.libs.mageplatform.api.fragment

import com.apollographql.apollo.api.GraphqlFragment
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader

data class CustomizableOptionsFragment(val __typename: String, val options: List<Option>?) :
        GraphqlFragment {
    companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forString("__typename", "__typename", null, false, null),
            ResponseField.forList("options", "options", null, true, null))
    }

    /**
     * Lets a caller write an option back out without knowing which concrete option type it holds.
     */
    interface OptionCustomizableOptionInterface {
        fun marshaller(): ResponseFieldMarshaller
    }

    data class AsCustomizableCheckboxOption(
        val __typename: String = "CustomizableCheckboxOption",
        @Deprecated(message = "Use `uid` instead")
        val option_id: Int?,
        val required: Boolean?,
        val sortOrder: Int?,
        val title: String?,
        val checkboxValues: List<CheckboxValue?>?
    ) : OptionCustomizableOptionInterface {
        companion object {
            /**
             * Readers and the marshaller address these by index, so the order must stay in step
             * with invoke and marshaller(). "sortOrder" is read from the schema field sort_order,
             * and "checkboxValues" from the schema field value.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forInt("option_id", "option_id", null, true, null),
                ResponseField.forBoolean("required", "required", null, true, null),
                ResponseField.forInt("sortOrder", "sort_order", null, true, null),
                ResponseField.forString("title", "title", null, true, null),
                ResponseField.forList("checkboxValues", "value", null, true, null))

            operator fun invoke(reader: ResponseReader): AsCustomizableCheckboxOption =
                    reader.run {
                // __typename is the only field marked non-optional, so the !! throws if the
                // response lacks it; every other field may come back null.
                AsCustomizableCheckboxOption(readString(RESPONSE_FIELDS[0])!!, readInt(RESPONSE_FIELDS[1]),
                readBoolean(RESPONSE_FIELDS[2]), readInt(RESPONSE_FIELDS[3]),
                readString(RESPONSE_FIELDS[4]), readList<CheckboxValue>(RESPONSE_FIELDS[5]) { listItemReader ->
                    listItemReader.readObject<CheckboxValue> { objectReader ->
                        CheckboxValue(objectReader)
                    } })
            }

            fun Mapper(): ResponseFieldMapper<AsCustomizableCheckboxOption> = ResponseFieldMapper {
                AsCustomizableCheckboxOption(it)
            }
        }

        override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeInt(RESPONSE_FIELDS[1], option_id)
            writer.writeBoolean(RESPONSE_FIELDS[2], required)
            writer.writeInt(RESPONSE_FIELDS[3], sortOrder)
            writer.writeString(RESPONSE_FIELDS[4], title)
            // A null list is passed on as null; a null element writes a null object, keeping the
            // list's length and positions.
            writer.writeList(RESPONSE_FIELDS[5], checkboxValues) { values, listItemWriter ->
                values?.forEach { listItem -> listItemWriter.writeObject(listItem?.marshaller()) }
            }
        }
    }

    data class AsCustomizableDateOption(
        val __typename: String = "CustomizableDateOption",
        @Deprecated(message = "Use `uid` instead")
        val option_id: Int?,
        val required: Boolean?,
        val sortOrder: Int?,
        val title: String?,
        val dateValue: DateValue?
    ) : OptionCustomizableOptionInterface {
        companion object {
            /**
             * Same index order as the checkbox variant, but here the schema field value is read as
             * a single object under the key "dateValue", not as a list.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forInt("option_id", "option_id", null, true, null),
                ResponseField.forBoolean("required", "required", null, true, null),
                ResponseField.forInt("sortOrder", "sort_order", null, true, null),
                ResponseField.forString("title", "title", null, true, null),
                ResponseField.forObject("dateValue", "value", null, true, null))

            operator fun invoke(reader: ResponseReader): AsCustomizableDateOption = reader.run {
                // __typename must be present; a missing value throws through the !!.
                AsCustomizableDateOption(readString(RESPONSE_FIELDS[0])!!,
                readInt(RESPONSE_FIELDS[1]), readBoolean(RESPONSE_FIELDS[2]),
                        readInt(RESPONSE_FIELDS[3]), readString(RESPONSE_FIELDS[4]),
                        readObject<DateValue>(RESPONSE_FIELDS[5]) { objectReader -> DateValue(objectReader) })
            }

            fun Mapper(): ResponseFieldMapper<AsCustomizableDateOption> = ResponseFieldMapper {
                AsCustomizableDateOption(it)
            }
        }

        override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeInt(RESPONSE_FIELDS[1], option_id)
            writer.writeBoolean(RESPONSE_FIELDS[2], required)
            writer.writeInt(RESPONSE_FIELDS[3], sortOrder)
            writer.writeString(RESPONSE_FIELDS[4], title)
            // A null dateValue writes a null object for the "dateValue" key.
            writer.writeObject(RESPONSE_FIELDS[5], dateValue?.marshaller())
        }
    }
}
