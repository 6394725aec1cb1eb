/*
 * Converts the CustomizableOptions GraphQL fragment between Apollo's response readers and writers
 * and immutable Kotlin data classes. Parsing starts at the outer companion's invoke, which reads
 * the options list and passes each element to Option.invoke. Option then tries three
 * type-conditioned fragment reads, one per option type, so only the variant matching the object's
 * __typename is filled; each variant parses its own list of value objects. Every class keeps a
 * private RESPONSE_FIELDS array whose indexes are shared by its invoke (read) and marshaller
 * (write), so the two must change together. FRAGMENT_DEFINITION holds the query text that has to
 * request every response name those arrays use.
 */
package app.mad.libs.mageplatform.api.fragment

import app.mad.libs.mageplatform.api.type.CustomType
import app.mad.libs.mageplatform.api.type.PriceTypeEnum
import com.apollographql.apollo.api.GraphqlFragment
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Root of the fragment. options is nullable and may hold null entries, matching the optional list
 * declared at RESPONSE_FIELDS[0].
 */
data class CustomizableOptions(
    val options: List<Option?>?,
    val __typename: String = "CustomizableProductInterface"
) : GraphqlFragment {
    /**
     * Writes the fragment back into a response. List entries go out one by one through the item
     * writer, and a null entry is written as a null object. A null options list is handed to
     * writeList unchanged.
     */
    override fun marshaller(): ResponseFieldMarshaller =
        ResponseFieldMarshaller { writer ->
            writer.writeList(RESPONSE_FIELDS[0], options) { value, listItemWriter
                ->
                value?.forEach { value -> listItemWriter.writeObject(value?.marshaller()) }
            }
            // __typename is non-optional in RESPONSE_FIELDS[1], and invoke enforces it with !!. A
            // value built by hand keeps the default type name unless another is passed.
            writer.writeString(RESPONSE_FIELDS[1], __typename)
        }

    /**
     * One customizable option: the fields shared by every option type plus three nullable variant
     * views. uid and optionId both come from the server's uid field, the second through the alias
     * optionId. For a response with uid "X", both properties hold "X".
     */
    data class Option(
        val uid: String,
        val optionId: String,
        val required: Boolean?,
        val sortOrder: Int?,
        val title: String?,
        val __typename: String = "CustomizableOptionInterface",
        val asCustomizableRadioOption: AsCustomizableRadioOption?,
        val asCustomizableCheckboxOption: AsCustomizableCheckboxOption?,
        val asCustomizableDropDownOption: AsCustomizableDropDownOption?
    ) {
        /**
         * Writes the shared fields by response name. Each variant then writes its own fields
         * through writeFragment; an absent variant passes null in place of a marshaller.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeCustom(RESPONSE_FIELDS[0] as ResponseField.CustomTypeField, uid)
            // The CustomTypeField cast works only because index 1 is built with forCustomType.
            // Reordering RESPONSE_FIELDS without updating these indexes makes the cast throw
            // ClassCastException, or writes a value under the wrong name.
            writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, optionId)
            writer.writeBoolean(RESPONSE_FIELDS[2], required)
            // required, sortOrder and title are optional fields, so null values are written as
            // null.
            writer.writeInt(RESPONSE_FIELDS[3], sortOrder)
            writer.writeString(RESPONSE_FIELDS[4], title)
            writer.writeString(RESPONSE_FIELDS[5], __typename)
            // A variant's marshaller writes uid, optionId, required, sortOrder, title and
            // __typename again with its own values. When a variant is present, those response
            // names are written a second time.
            writer.writeFragment(asCustomizableRadioOption?.marshaller())
            writer.writeFragment(asCustomizableCheckboxOption?.marshaller())
            writer.writeFragment(asCustomizableDropDownOption?.marshaller())
        }

        companion object {
            /**
             * Indexes 0 to 5 are plain fields. Indexes 6 to 8 are fragment spreads, each with a
             * type condition naming one option type. invoke reads index 6 into the radio variant,
             * 7 into the checkbox variant and 8 into the drop-down variant.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> =
                arrayOf(
                    ResponseField.forCustomType("uid", "uid", null, false, CustomType.ID, null),
                    ResponseField.forCustomType("optionId", "uid", null, false, CustomType.ID, null),
                    ResponseField.forBoolean("required", "required", null, true, null),
                    ResponseField.forInt("sortOrder", "sort_order", null, true, null),
                    ResponseField.forString("title", "title", null, true, null),
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forFragment(
                        "__typename", "__typename", listOf(
                            ResponseField.Condition.typeCondition(
                                arrayOf(
                                    "CustomizableRadioOption"
                                )
                            )
                        )
                    ),
                    ResponseField.forFragment(
                        "__typename", "__typename", listOf(
                            ResponseField.Condition.typeCondition(
                                arrayOf(
                                    "CustomizableCheckboxOption"
                                )
                            )
                        )
                    ),
                    ResponseField.forFragment(
                        "__typename", "__typename", listOf(
                            ResponseField.Condition.typeCondition(
                                arrayOf(
                                    "CustomizableDropDownOption"
                                )
                            )
                        )
                    )
                )

            /**
             * Builds an Option from the reader. uid, optionId and __typename are unwrapped with
             * !!, so a response missing any of them throws NullPointerException instead of
             * yielding a partial option. Each readFragment call is filled only when the object's
             * __typename matches its type condition. Example: __typename
             * "CustomizableCheckboxOption" fills asCustomizableCheckboxOption and leaves the radio
             * and drop-down views null.
             */
            operator fun invoke(reader: ResponseReader): Option =
                Option(
                    reader.readCustomType<String>(RESPONSE_FIELDS[0] as ResponseField.CustomTypeField)!!,
                    reader.readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!,
                    reader.readBoolean(RESPONSE_FIELDS[2]),
                    reader.readInt(RESPONSE_FIELDS[3]),
                    reader.readString(RESPONSE_FIELDS[4]),
                    reader.readString(RESPONSE_FIELDS[5])!!,
                    reader.readFragment<AsCustomizableRadioOption>(RESPONSE_FIELDS[6]) { reader ->
                        AsCustomizableRadioOption.invoke(reader)
                    },
                    reader.readFragment<AsCustomizableCheckboxOption>(RESPONSE_FIELDS[7]) { reader ->
                        AsCustomizableCheckboxOption.invoke(reader)
                    },
                    reader.readFragment<AsCustomizableDropDownOption>(RESPONSE_FIELDS[8]) { reader ->
                        AsCustomizableDropDownOption.invoke(reader)
                    }
                )

            /**
             * Wraps invoke as a ResponseFieldMapper for callers that need the mapper form. It adds
             * no logic of its own.
             */
            fun Mapper(): ResponseFieldMapper<Option> = ResponseFieldMapper.invoke { reader ->
                Option.invoke(reader)
            }
        }
    }

    /**
     * Radio-button view of an option, read from the same object as Option when the type condition
     * matches. radioValues holds the server's value list, read under the alias radioValues.
     */
    data class AsCustomizableRadioOption(
        val uid: String,
        val optionId: String,
        val required: Boolean?,
        val sortOrder: Int?,
        val title: String?,
        val __typename: String = "CustomizableRadioOption",
        val radioValues: List<RadioValue?>?
    ) : OptionCustomizableOptionInterface {
        /**
         * Writes the same shared fields as Option.marshaller, then the radio values. Each value is
         * written as an object, or as null for a null entry.
         */
        override fun marshaller(): ResponseFieldMarshaller =
            ResponseFieldMarshaller { writer ->
                writer.writeCustom(RESPONSE_FIELDS[0] as ResponseField.CustomTypeField, uid)
                writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, optionId)
                writer.writeBoolean(RESPONSE_FIELDS[2], required)
                writer.writeInt(RESPONSE_FIELDS[3], sortOrder)
                writer.writeString(RESPONSE_FIELDS[4], title)
                writer.writeString(RESPONSE_FIELDS[5], __typename)
                // A null radioValues list is handed to writeList as is; the lambda's ?. then skips
                // iteration.
                writer.writeList(
                    RESPONSE_FIELDS[6],
                    radioValues
                ) { value, listItemWriter ->
                    value?.forEach { value -> listItemWriter.writeObject(value?.marshaller()) }
                }
            }

        companion object {
            /**
             * Index 6 pairs response name radioValues with server field value. The reader
             * therefore looks for the key radioValues, which is present only because the fragment
             * text aliases value to it.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> =
                arrayOf(
                    ResponseField.forCustomType("uid", "uid", null, false, CustomType.ID, null),
                    ResponseField.forCustomType("optionId", "uid", null, false, CustomType.ID, null),
                    ResponseField.forBoolean("required", "required", null, true, null),
                    ResponseField.forInt("sortOrder", "sort_order", null, true, null),
                    ResponseField.forString("title", "title", null, true, null),
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forList("radioValues", "value", null, true, null)
                )

            /**
             * Follows the same required-field rules as Option.invoke. Each list element is read as
             * an object through RadioValue.invoke, and an absent list stays null.
             */
            operator fun invoke(reader: ResponseReader): AsCustomizableRadioOption =
                AsCustomizableRadioOption(
                    reader.readCustomType<String>(RESPONSE_FIELDS[0] as ResponseField.CustomTypeField)!!,
                    reader.readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!,
                    reader.readBoolean(RESPONSE_FIELDS[2]),
                    reader.readInt(RESPONSE_FIELDS[3]),
                    reader.readString(RESPONSE_FIELDS[4]),
                    reader.readString(RESPONSE_FIELDS[5])!!,
                    reader.readList(RESPONSE_FIELDS[6]) { reader ->
                        reader.readObject<RadioValue> { reader ->
                            RadioValue.invoke(
                                reader
                            )
                        }
                    }
                )

            fun Mapper(): ResponseFieldMapper<AsCustomizableRadioOption> = ResponseFieldMapper.invoke { reader ->
                AsCustomizableRadioOption.invoke(reader)
            }
        }
    }

    /**
     * One choice of a radio option, with its price data. priceType holds the enum parsed from the
     * raw string, and only uid and __typename are required.
     */
    data class RadioValue(
        val uid: String,
        val optionTypeId: Int?,
        val price: Double?,
        val priceType: PriceTypeEnum?,
        val sortOrder: Int?,
        val title: String?,
        val __typename: String = "CustomizableRadioValue"
    ) {
        /**
         * Writes the enum back as its rawValue string, so a null priceType writes null. The other
         * fields go out by the indexes of RESPONSE_FIELDS.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeCustom(RESPONSE_FIELDS[0] as ResponseField.CustomTypeField, uid)
            writer.writeInt(RESPONSE_FIELDS[1], optionTypeId)
            writer.writeDouble(RESPONSE_FIELDS[2], price)
            writer.writeString(RESPONSE_FIELDS[3], priceType?.rawValue)
            writer.writeInt(RESPONSE_FIELDS[4], sortOrder)
            writer.writeString(RESPONSE_FIELDS[5], title)
            writer.writeString(RESPONSE_FIELDS[6], __typename)
        }

        companion object {
            /**
             * priceType is declared with forEnum, but it is read and written as a string. It
             * becomes a PriceTypeEnum only in invoke.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> =
                arrayOf(
                    ResponseField.forCustomType(
                        "uid",
                        "uid",
                        null,
                        false,
                        CustomType.ID,
                        null
                    ),
                    ResponseField.forInt("optionTypeId", "option_type_id", null, true, null),
                    ResponseField.forDouble("price", "price", null, true, null),
                    ResponseField.forEnum("priceType", "price_type", null, true, null),
                    ResponseField.forInt("sortOrder", "sort_order", null, true, null),
                    ResponseField.forString("title", "title", null, true, null),
                    ResponseField.forString("__typename", "__typename", null, false, null)
                )

            /**
             * Reads the price type as text and calls PriceTypeEnum.safeValueOf only when the text
             * is present; a missing price_type gives null without calling it. uid and __typename
             * throw NullPointerException when absent.
             */
            operator fun invoke(reader: ResponseReader): RadioValue =
                RadioValue(
                    reader.readCustomType<String>(RESPONSE_FIELDS[0] as ResponseField.CustomTypeField)!!,
                    reader.readInt(RESPONSE_FIELDS[1]),
                    reader.readDouble(RESPONSE_FIELDS[2]),
                    reader.readString(RESPONSE_FIELDS[3])
                        ?.let { PriceTypeEnum.safeValueOf(it) },
                    reader.readInt(RESPONSE_FIELDS[4]),
                    reader.readString(RESPONSE_FIELDS[5]),
                    reader.readString(RESPONSE_FIELDS[6])!!
                )

            fun Mapper(): ResponseFieldMapper<RadioValue> = ResponseFieldMapper.invoke { reader ->
                RadioValue.invoke(reader)
            }
        }
    }

    /**
     * Checkbox view of an option. It has the same shape as the radio variant, but its list,
     * checkboxValues, holds CheckboxValue items that also carry a sku.
     */
    data class AsCustomizableCheckboxOption(
        val uid: String,
        val optionId: String,
        val required: Boolean?,
        val sortOrder: Int?,
        val title: String?,
        val __typename: String = "CustomizableCheckboxOption",
        val checkboxValues: List<CheckboxValue?>?
    ) : OptionCustomizableOptionInterface {
        /**
         * Writes the shared fields, then the checkbox values. Null elements are written as null
         * objects, and a null list is passed through.
         */
        override fun marshaller(): ResponseFieldMarshaller =
            ResponseFieldMarshaller { writer ->
                writer.writeCustom(RESPONSE_FIELDS[0] as ResponseField.CustomTypeField, uid)
                writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, optionId)
                writer.writeBoolean(RESPONSE_FIELDS[2], required)
                writer.writeInt(RESPONSE_FIELDS[3], sortOrder)
                writer.writeString(RESPONSE_FIELDS[4], title)
                writer.writeString(RESPONSE_FIELDS[5], __typename)
                writer.writeList(
                    RESPONSE_FIELDS[6],
                    checkboxValues
                ) { value, listItemWriter ->
                    value?.forEach { value -> listItemWriter.writeObject(value?.marshaller()) }
                }
            }

        companion object {
            /**
             * Index 6 reads the key checkboxValues, the fragment's alias for value. Both variants
             * request the same server field value, and the aliases keep their response keys
             * distinct.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> =
                arrayOf(
                    ResponseField.forCustomType("uid", "uid", null, false, CustomType.ID, null),
                    ResponseField.forCustomType("optionId", "uid", null, false, CustomType.ID, null),
                    ResponseField.forBoolean("required", "required", null, true, null),
                    ResponseField.forInt("sortOrder", "sort_order", null, true, null),
                    ResponseField.forString("title", "title", null, true, null),
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forList("checkboxValues", "value", null, true, null)
                )

            /**
             * Parses a checkbox option. uid, optionId and __typename must be present, and each
             * element of checkboxValues is built by CheckboxValue.invoke.
             */
            operator fun invoke(reader: ResponseReader): AsCustomizableCheckboxOption =
                AsCustomizableCheckboxOption(
                    reader.readCustomType<String>(RESPONSE_FIELDS[0] as ResponseField.CustomTypeField)!!,
                    reader.readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!,
                    reader.readBoolean(RESPONSE_FIELDS[2]),
                    reader.readInt(RESPONSE_FIELDS[3]),
                    reader.readString(RESPONSE_FIELDS[4]),
                    reader.readString(RESPONSE_FIELDS[5])!!,
                    reader.readList(RESPONSE_FIELDS[6]) { reader ->
                        reader.readObject<CheckboxValue> { reader ->
                            CheckboxValue.invoke(
                                reader
                            )
                        }
                    }
                )

            fun Mapper(): ResponseFieldMapper<AsCustomizableCheckboxOption> = ResponseFieldMapper.invoke { reader ->
                AsCustomizableCheckboxOption.invoke(reader)
            }
        }
    }

    /**
     * One checkbox choice. It differs from RadioValue only by the optional sku, which shifts
     * sortOrder, title and __typename to indexes 5, 6 and 7.
     */
    data class CheckboxValue(
        val uid: String,
        val optionTypeId: Int?,
        val price: Double?,
        val priceType: PriceTypeEnum?,
        val sku: String?,
        val sortOrder: Int?,
        val title: String?,
        val __typename: String = "CustomizableCheckboxValue"
    ) {
        /**
         * Write order follows this class's own RESPONSE_FIELDS, not RadioValue's. sku sits at
         * index 4, so indexes copied from RadioValue.marshaller would write the wrong fields.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeCustom(RESPONSE_FIELDS[0] as ResponseField.CustomTypeField, uid)
            writer.writeInt(RESPONSE_FIELDS[1], optionTypeId)
            writer.writeDouble(RESPONSE_FIELDS[2], price)
            writer.writeString(RESPONSE_FIELDS[3], priceType?.rawValue)
            writer.writeString(RESPONSE_FIELDS[4], sku)
            writer.writeInt(RESPONSE_FIELDS[5], sortOrder)
            writer.writeString(RESPONSE_FIELDS[6], title)
            writer.writeString(RESPONSE_FIELDS[7], __typename)
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> =
                arrayOf(
                    ResponseField.forCustomType(
                        "uid",
                        "uid",
                        null,
                        false,
                        CustomType.ID,
                        null
                    ),
                    ResponseField.forInt("optionTypeId", "option_type_id", null, true, null),
                    ResponseField.forDouble("price", "price", null, true, null),
                    ResponseField.forEnum("priceType", "price_type", null, true, null),
                    ResponseField.forString("sku", "sku", null, true, null),
                    ResponseField.forInt("sortOrder", "sort_order", null, true, null),
                    ResponseField.forString("title", "title", null, true, null),
                    ResponseField.forString("__typename", "__typename", null, false, null)
                )

            /**
             * Uses the same conversion path as RadioValue.invoke, with sku read at index 4 between
             * priceType and sortOrder.
             */
            operator fun invoke(reader: ResponseReader): CheckboxValue =
                CheckboxValue(
                    reader.readCustomType<String>(RESPONSE_FIELDS[0] as ResponseField.CustomTypeField)!!,
                    reader.readInt(RESPONSE_FIELDS[1]),
                    reader.readDouble(RESPONSE_FIELDS[2]),
                    reader.readString(RESPONSE_FIELDS[3])
                        ?.let { PriceTypeEnum.safeValueOf(it) },
                    reader.readString(RESPONSE_FIELDS[4]),
                    reader.readInt(RESPONSE_FIELDS[5]),
                    reader.readString(RESPONSE_FIELDS[6]),
                    reader.readString(RESPONSE_FIELDS[7])!!
                )

            fun Mapper(): ResponseFieldMapper<CheckboxValue> = ResponseFieldMapper.invoke { reader ->
                CheckboxValue.invoke(reader)
            }
        }
    }

    /**
     * Drop-down view of an option. sortOrder and sort_order are both read from the server's
     * sort_order field: the first through the alias in the shared selection, the second by its own
     * name in the inline fragment. For sort_order 3, both hold 3. value is the unaliased list of
     * Value items.
     */
    data class AsCustomizableDropDownOption(
        val uid: String,
        val optionId: String,
        val required: Boolean?,
        val sortOrder: Int?,
        val title: String?,
        val __typename: String = "CustomizableDropDownOption",
        val sort_order: Int?,
        val value: List<Value?>?
    ) : OptionCustomizableOptionInterface {
        /**
         * Writes the shared fields, then sort_order at index 6 and the value list at index 7.
         */
        override fun marshaller(): ResponseFieldMarshaller =
            ResponseFieldMarshaller { writer ->
                writer.writeCustom(RESPONSE_FIELDS[0] as ResponseField.CustomTypeField, uid)
                writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, optionId)
                writer.writeBoolean(RESPONSE_FIELDS[2], required)
                writer.writeInt(RESPONSE_FIELDS[3], sortOrder)
                writer.writeString(RESPONSE_FIELDS[4], title)
                writer.writeString(RESPONSE_FIELDS[5], __typename)
                writer.writeInt(RESPONSE_FIELDS[6], sort_order)
                // The lambda parameter value shadows the property value. Inside it, value refers
                // to the list passed in, and inside forEach it refers to each element.
                writer.writeList(RESPONSE_FIELDS[7], value) { value, listItemWriter ->
                    value?.forEach { value -> listItemWriter.writeObject(value?.marshaller()) }
                }
            }

        companion object {
            /**
             * Unlike the radio and checkbox variants, the list keeps its server name value as its
             * response name. This matches the unaliased value selection in the fragment text.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> =
                arrayOf(
                    ResponseField.forCustomType("uid", "uid", null, false, CustomType.ID, null),
                    ResponseField.forCustomType("optionId", "uid", null, false, CustomType.ID, null),
                    ResponseField.forBoolean("required", "required", null, true, null),
                    ResponseField.forInt("sortOrder", "sort_order", null, true, null),
                    ResponseField.forString("title", "title", null, true, null),
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forInt("sort_order", "sort_order", null, true, null),
                    ResponseField.forList("value", "value", null, true, null)
                )

            /**
             * Reads eight fields. Apart from the shared required ones, sort_order and value are
             * optional and may come back null.
             */
            operator fun invoke(reader: ResponseReader): AsCustomizableDropDownOption =
                AsCustomizableDropDownOption(
                    reader.readCustomType<String>(RESPONSE_FIELDS[0] as ResponseField.CustomTypeField)!!,
                    reader.readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!,
                    reader.readBoolean(RESPONSE_FIELDS[2]),
                    reader.readInt(RESPONSE_FIELDS[3]),
                    reader.readString(RESPONSE_FIELDS[4]),
                    reader.readString(RESPONSE_FIELDS[5])!!,
                    reader.readInt(RESPONSE_FIELDS[6]),
                    reader.readList(RESPONSE_FIELDS[7]) { reader ->
                        reader.readObject<Value> { reader ->
                            Value.invoke(reader)
                        }
                    }
                )

            fun Mapper(): ResponseFieldMapper<AsCustomizableDropDownOption> = ResponseFieldMapper.invoke { reader ->
                AsCustomizableDropDownOption.invoke(reader)
            }
        }
    }

    /**
     * Drop-down choice whose fields keep the server's snake_case names, with __typename first and
     * uid last. __typename has a default but is followed by parameters without one, so positional
     * construction must still pass it, as invoke does.
     */
    data class Value(
        val __typename: String = "CustomizableDropDownValue",
        val option_type_id: Int?,
        val price: Double?,
        val price_type: PriceTypeEnum?,
        val sku: String?,
        val sort_order: Int?,
        val title: String?,
        val uid: String
    ) {
        /**
         * Uses a different layout from the other value classes: __typename at index 0 and uid at
         * index 7, matching this class's RESPONSE_FIELDS.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeInt(RESPONSE_FIELDS[1], option_type_id)
            writer.writeDouble(RESPONSE_FIELDS[2], price)
            writer.writeString(RESPONSE_FIELDS[3], price_type?.rawValue)
            writer.writeString(RESPONSE_FIELDS[4], sku)
            writer.writeInt(RESPONSE_FIELDS[5], sort_order)
            writer.writeString(RESPONSE_FIELDS[6], title)
            writer.writeCustom(RESPONSE_FIELDS[7] as ResponseField.CustomTypeField, uid)
        }

        companion object {
            /**
             * The order matches the field order of value in FRAGMENT_DEFINITION. Each response
             * name equals its field name because no aliases are used here.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> =
                arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forInt("option_type_id", "option_type_id", null, true, null),
                    ResponseField.forDouble("price", "price", null, true, null),
                    ResponseField.forEnum("price_type", "price_type", null, true, null),
                    ResponseField.forString("sku", "sku", null, true, null),
                    ResponseField.forInt("sort_order", "sort_order", null, true, null),
                    ResponseField.forString("title", "title", null, true, null),
                    ResponseField.forCustomType("uid", "uid", null, false, CustomType.ID, null)
                )

            /**
             * Index 0 (__typename) and index 7 (uid) are the required reads that throw when
             * missing. price_type goes through the same nullable conversion as in the other value
             * classes.
             */
            operator fun invoke(reader: ResponseReader): Value =
                Value(
                    reader.readString(RESPONSE_FIELDS[0])!!,
                    reader.readInt(RESPONSE_FIELDS[1]),
                    reader.readDouble(RESPONSE_FIELDS[2]),
                    reader.readString(RESPONSE_FIELDS[3])
                        ?.let { PriceTypeEnum.safeValueOf(it) },
                    reader.readString(RESPONSE_FIELDS[4]),
                    reader.readInt(RESPONSE_FIELDS[5]),
                    reader.readString(RESPONSE_FIELDS[6]),
                    reader.readCustomType<String>(RESPONSE_FIELDS[7] as ResponseField.CustomTypeField)!!
                )

            fun Mapper(): ResponseFieldMapper<Value> = ResponseFieldMapper.invoke { reader ->
                Value.invoke(reader)
            }
        }
    }

    /**
     * Common type of the three variant classes, so each can be written through one marshaller
     * call. Option still keeps each variant in its own typed field.
     */
    interface OptionCustomizableOptionInterface {
        fun marshaller(): ResponseFieldMarshaller
    }

    companion object {
        /**
         * Response names for the root object: options is optional and __typename is required.
         */
        private val RESPONSE_FIELDS: Array<ResponseField> =
            arrayOf(
                ResponseField.forList("options", "options", null, true, null),
                ResponseField.forString("__typename", "__typename", null, false, null)
            )

        /**
         * GraphQL text of the fragment, for queries that spread it. Its aliases (optionId,
         * sortOrder, radioValues, checkboxValues, optionTypeId, priceType) must match the response
         * names in the RESPONSE_FIELDS arrays, because the reader looks values up by those names.
         * Renaming one side alone leaves an optional field null, or makes invoke throw for a
         * required one.
         */
        val FRAGMENT_DEFINITION: String =
            "fragment CustomizableOptions on CustomizableProductInterface {\n" +
                    "  options {\n" +
                    "    uid\n" +
                    "    optionId: uid\n" +
                    "    required\n" +
                    "    sortOrder: sort_order\n" +
                    "    title\n" +
                    "    ... on CustomizableRadioOption {\n" +
                    "      uid\n" +
                    "      radioValues: value {\n" +
                    "        uid\n" +
                    "        optionTypeId: option_type_id\n" +
                    "        price\n" +
                    "        priceType: price_type\n" +
                    "        sortOrder: sort_order\n" +
                    "        title\n" +
                    "        __typename\n" +
                    "      }\n" +
                    "      __typename\n" +
                    "    }\n" +
                    "    ... on CustomizableCheckboxOption {\n" +
                    "      uid\n" +
                    "      checkboxValues: value {\n" +
                    "        uid\n" +
                    "        optionTypeId: option_type_id\n" +
                    "        price\n" +
                    "        priceType: price_type\n" +
                    "        sku\n" +
                    "        sortOrder: sort_order\n" +
                    "        title\n" +
                    "        __typename\n" +
                    "      }\n" +
                    "      __typename\n" +
                    "    }\n" +
                    "    ... on CustomizableDropDownOption {\n" +
                    "      uid\n" +
                    "      sort_order\n" +
                    "      title\n" +
                    "      value {\n" +
                    "        __typename\n" +
                    "        option_type_id\n" +
                    "        price\n" +
                    "        price_type\n" +
                    "        sku\n" +
                    "        sort_order\n" +
                    "        title\n" +
                    "        uid\n" +
                    "      }\n" +
                    "    }\n" +
                    "    __typename\n" +
                    "  }\n" +
                    "  __typename\n" +
                    "}"

        /**
         * Parsing entry point. It reads the options list, maps each element through Option.invoke,
         * then reads the required __typename. An empty list gives an empty options list, and a
         * missing list gives null.
         */
        operator fun invoke(reader: ResponseReader): CustomizableOptions =
            CustomizableOptions(
                reader.readList(RESPONSE_FIELDS[0]) { reader ->
                    reader.readObject<CustomizableOptions.Option> { reader ->
                        CustomizableOptions.Option.invoke(reader)
                    }
                },
                reader.readString(RESPONSE_FIELDS[1])!!
            )

        /**
         * Mapper form of invoke, for callers that parse this fragment through a
         * ResponseFieldMapper.
         */
        fun Mapper(): ResponseFieldMapper<CustomizableOptions> = ResponseFieldMapper.invoke { reader ->
            CustomizableOptions.invoke(reader)
        }
    }
}
