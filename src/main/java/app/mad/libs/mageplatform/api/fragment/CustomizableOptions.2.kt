/*
 * Parses a GraphQL response fragment about a product's customizable options into immutable Kotlin
 * values, and can write the option shapes back out through Apollo's ResponseWriter. Reading starts
 * at the CustomizableOptions companion's invoke or Mapper. That code reads the scalar fields, then
 * walks the options list one item at a time and hands each object to Option.invoke. Option tries
 * three fragment readers, one per option shape, and each shape reads its own list of value objects
 * that carry only a __typename. The nested types pair a companion invoke for reading with an
 * instance marshaller() that writes under the same Field keys, so values read from a response are
 * written back under matching names. Besides the reader and writer function objects, nothing is
 * shared between calls.
 */
package app.mad.libs.mageplatform.api.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseWriter

/**
 * Top-level result of a read. sku is the only non-null property, and the options list and each
 * entry in it may be null. It has no marshaller of its own, so only the nested option shapes and
 * value types can be written back.
 */
data class CustomizableOptions(
        val sku: kotlin.String,
        val requiredOptions2: kotlin.Boolean?,
        val id: kotlin.Int?,
        val options: kotlin.collections.List<app.mad.libs.mageplatform.api.fragment.CustomizableOptions.Option?>?
) {
    companion object {
        /**
         * Reads the four fields through the keys in Field and builds the value. A missing or null
         * sku makes the !! throw a NullPointerException, while the other three fields just stay
         * null. Because this is an operator invoke on the companion, it can be called directly as
         * CustomizableOptions(reader).
         */
        operator fun invoke(responseReader: com.apollographql.apollo.api.internal.ResponseReader):
                app.mad.libs.mageplatform.api.fragment.CustomizableOptions {
            val sku: kotlin.String = responseReader.readString(Field.sku)!!
            val requiredOptions2: kotlin.Boolean? = responseReader.readBoolean(Field.requiredOptions2)
            val id: kotlin.Int? = responseReader.readInt(Field.id)
            // Each list element goes to OptionItemReader, which reads it as a nested object and
            // returns an Option. The declared type allows the whole list, as well as single
            // entries, to come back null rather than empty.
            val options: kotlin.collections.List<app.mad.libs.mageplatform.api.fragment.CustomizableOptions.Option?>? = responseReader.readList(
                    Field.options, app.mad.libs.mageplatform.api.fragment.CustomizableOptions.Companion.OptionItemReader
            )
            return app.mad.libs.mageplatform.api.fragment.CustomizableOptions(sku = sku, requiredOptions2 =
            requiredOptions2, id = id, options = options)
        }

        /**
         * Builds a new ResponseFieldMapper on every call, and that mapper only forwards to invoke,
         * so mapping through it and calling invoke directly give the same result.
         */
        public fun Mapper(): com.apollographql.apollo.api.internal.ResponseFieldMapper<CustomizableOptions> =
                object : com.apollographql.apollo.api.internal.ResponseFieldMapper<CustomizableOptions> {
            public override fun map(responseReader: com.apollographql.apollo.api.internal.ResponseReader):
                    app.mad.libs.mageplatform.api.fragment.CustomizableOptions =
                    app.mad.libs.mageplatform.api.fragment.CustomizableOptions.Companion.invoke(responseReader)
        }

        /**
         * Adapts Option.invoke to the plain function type that readObject expects. The list reader
         * below needs this because ListItemReader hands out nested readers rather than finished
         * Option values.
         */
        private val OptionReader: (com.apollographql.apollo.api.internal.ResponseReader) ->
        app.mad.libs.mageplatform.api.fragment.CustomizableOptions.Option = object : Function1<com.apollographql.apollo.api.internal.ResponseReader,
                app.mad.libs.mageplatform.api.fragment.CustomizableOptions.Option> {
            public override fun invoke(reader: com.apollographql.apollo.api.internal.ResponseReader):
                    app.mad.libs.mageplatform.api.fragment.CustomizableOptions.Option =
                    app.mad.libs.mageplatform.api.fragment.CustomizableOptions.Option.invoke(reader)
        }

        /**
         * Called once for each element of the options list: readObject opens the element as an
         * object, passes its reader to OptionReader and returns the Option built from it.
         * OptionReader is looked up when invoke runs, not when this object is created.
         */
        private val OptionItemReader: (com.apollographql.apollo.api.internal.ResponseReader.ListItemReader) ->
        app.mad.libs.mageplatform.api.fragment.CustomizableOptions.Option = object : Function1<com.apollographql.apollo.api.internal.ResponseReader.ListItemReader,
                app.mad.libs.mageplatform.api.fragment.CustomizableOptions.Option> {
            public override fun invoke(reader: com.apollographql.apollo.api.internal.ResponseReader.ListItemReader):
                    app.mad.libs.mageplatform.api.fragment.CustomizableOptions.Option =
                    reader.readObject<app.mad.libs.mageplatform.api.fragment.CustomizableOptions.Option>(OptionReader)
        }
    }

    /**
     * One entry of the options list. __typename is always set, and the three as… properties hold
     * whichever option shapes the reader produced for this entry, with null for the others.
     */
    public data class Option(
            val __typename: kotlin.String,
            val asCustomizableDropDownOption: AsCustomizableDropDownOption?,
            val asCustomizableCheckboxOption: AsCustomizableCheckboxOption?,
            val asCustomizableRadioOption: AsCustomizableRadioOption?
    ) {
        companion object {
            public fun Mapper(): com.apollographql.apollo.api.internal.ResponseFieldMapper<Option> =
                    object : com.apollographql.apollo.api.internal.ResponseFieldMapper<Option> {
                public override fun map(responseReader: com.apollographql.apollo.api.internal.ResponseReader):
                        app.mad.libs.mageplatform.api.fragment.CustomizableOptions.Option =
                        app.mad.libs.mageplatform.api.fragment.CustomizableOptions.Option.Companion.invoke(responseReader)
            }

            /**
             * Reads __typename first with !!, so an entry without it throws before any fragment is
             * tried. Then readFragment runs once per shape, each time with that shape's own
             * companion reader. A shape the response does not supply comes back null; for
             * instance, if only the drop-down fragment is present, asCustomizableCheckboxOption
             * and asCustomizableRadioOption stay null.
             */
            internal operator fun invoke(responseReader: com.apollographql.apollo.api.internal.ResponseReader):
                    app.mad.libs.mageplatform.api.fragment.CustomizableOptions.Option {
                val __typename: kotlin.String = responseReader.readString(Field.__typename)!!
                val asCustomizableDropDownOption: AsCustomizableDropDownOption? =
                        responseReader.readFragment(Field.asCustomizableDropDownOption, app.mad.libs.mageplatform.api.fragment.CustomizableOptions.Option.Companion.AsDropDownOptionReader)
                val asCustomizableCheckboxOption: AsCustomizableCheckboxOption? =
                        responseReader.readFragment(Field.asCustomizableCheckboxOption,
                                app.mad.libs.mageplatform.api.fragment.CustomizableOptions.Option.Companion.AsCheckboxOptionReader)
                val asCustomizableRadioOption: AsCustomizableRadioOption? =
                        responseReader.readFragment(Field.asCustomizableRadioOption,
                                app.mad.libs.mageplatform.api.fragment.CustomizableOptions.Option.Companion.AsRadioOptionReader)
                return app.mad.libs.mageplatform.api.fragment.CustomizableOptions.Option(__typename = __typename,
                        asCustomizableDropDownOption = asCustomizableDropDownOption, asCustomizableCheckboxOption
                = asCustomizableCheckboxOption, asCustomizableRadioOption = asCustomizableRadioOption)
            }

            /**
             * This reader and the two after it only adapt each shape's internal invoke to the
             * function type that readFragment takes, and none of them keeps state.
             */
            private val AsDropDownOptionReader: (com.apollographql.apollo.api.internal.ResponseReader) ->
            AsCustomizableDropDownOption = object :
                    Function1<com.apollographql.apollo.api.internal.ResponseReader,
                            AsCustomizableDropDownOption> {
                public override fun invoke(reader: com.apollographql.apollo.api.internal.ResponseReader):
                        AsCustomizableDropDownOption = AsCustomizableDropDownOption.invoke(reader)
            }

            private val AsCheckboxOptionReader: (com.apollographql.apollo.api.internal.ResponseReader) ->
            AsCustomizableCheckboxOption = object :
                    Function1<com.apollographql.apollo.api.internal.ResponseReader,
                            AsCustomizableCheckboxOption> {
                public override fun invoke(reader: com.apollographql.apollo.api.internal.ResponseReader):
                        AsCustomizableCheckboxOption = AsCustomizableCheckboxOption.invoke(reader)
            }

            private val AsRadioOptionReader: (com.apollographql.apollo.api.internal.ResponseReader) ->
            AsCustomizableRadioOption = object : Function1<com.apollographql.apollo.api.internal.ResponseReader,
                    AsCustomizableRadioOption> {
                public override fun invoke(reader: com.apollographql.apollo.api.internal.ResponseReader):
                        AsCustomizableRadioOption = AsCustomizableRadioOption.invoke(reader)
            }
        }
    }

    /**
     * Checkbox shape of an option: a required title plus a nullable list of CheckboxValue entries,
     * and each entry may itself be null.
     */
    public data class AsCustomizableCheckboxOption(
            val title: kotlin.String,
            val checkboxValues: kotlin.collections.List<CheckboxValue?>?
    ) {
        companion object {
            public fun Mapper(): com.apollographql.apollo.api.internal.ResponseFieldMapper<AsCustomizableCheckboxOption> =
                    object : com.apollographql.apollo.api.internal.ResponseFieldMapper<AsCustomizableCheckboxOption> {
                public override fun map(responseReader: com.apollographql.apollo.api.internal.ResponseReader):
                        app.mad.libs.mageplatform.api.fragment.CustomizableOptions.AsCustomizableCheckboxOption =
                        app.mad.libs.mageplatform.api.fragment.CustomizableOptions.AsCustomizableCheckboxOption.Companion.invoke(responseReader)
            }

            /**
             * Reads the title from the key Field.title2 and throws through !! if it is missing.
             * The values list is read from Field.checkboxValue one item at a time through
             * CheckboxValueItemReader.
             */
            internal operator fun invoke(responseReader: com.apollographql.apollo.api.internal.ResponseReader):
                    app.mad.libs.mageplatform.api.fragment.CustomizableOptions.AsCustomizableCheckboxOption {
                val title: kotlin.String = responseReader.readString(Field.title2)!!
                val checkboxValues: kotlin.collections.List<CheckboxValue?>? =
                        responseReader.readList(Field.checkboxValue, app.mad.libs.mageplatform.api.fragment.CustomizableOptions.AsCustomizableCheckboxOption.Companion.CheckboxValueItemReader)
                return app.mad.libs.mageplatform.api.fragment.CustomizableOptions.AsCustomizableCheckboxOption(title
                = title, checkboxValues = checkboxValues)
            }

            private val CheckboxValueReader: (com.apollographql.apollo.api.internal.ResponseReader) ->
            CheckboxValue = object : Function1<com.apollographql.apollo.api.internal.ResponseReader,
                    CheckboxValue> {
                public override fun invoke(reader: com.apollographql.apollo.api.internal.ResponseReader):
                        CheckboxValue = CheckboxValue.invoke(reader)
            }

            /**
             * Uses the same two-step pattern as the options list: the item reader opens each
             * element as an object, and CheckboxValueReader turns that nested reader into a
             * CheckboxValue.
             */
            private val CheckboxValueItemReader: (com.apollographql.apollo.api.internal.ResponseReader.ListItemReader) ->
            CheckboxValue = object :
                    Function1<com.apollographql.apollo.api.internal.ResponseReader.ListItemReader,
                            CheckboxValue> {
                public override fun invoke(reader: com.apollographql.apollo.api.internal.ResponseReader.ListItemReader):
                        CheckboxValue = reader.readObject<CheckboxValue>(CheckboxValueReader)
            }
        }

        /**
         * Writes the title and the values list under the same Field keys that invoke reads from,
         * so a value read from a response marshals back under matching names. Each call builds a
         * new marshaller object.
         */
        public fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
            public override fun marshal(writer: ResponseWriter) {
                writer.writeString(Field.title2, title)
                // Hands the list to CheckboxValueListWriter, which asks each element for its own
                // marshaller.
                writer.writeList(Field.checkboxValue, checkboxValues, CheckboxValueListWriter)
            }
        }

        // Null entries are written as null objects.
        private val CheckboxValueListWriter: (kotlin.collections.List<CheckboxValue?>?,
            com.apollographql.apollo.api.internal.ResponseWriter.ListItemWriter) -> Unit = object :
                Function2<kotlin.collections.List<CheckboxValue?>?,
                        com.apollographql.apollo.api.internal.ResponseWriter.ListItemWriter,
                        Unit> {
            // This writer is declared in the class body rather than the constructor, so it is not
            // part of the data class's equals, hashCode, copy or toString, and each instance
            // builds its own. Worked case: for checkboxValues of [CheckboxValue("a"),
            // CheckboxValue("b")], it calls writeObject twice in list order, and each value's
            // marshaller writes only its __typename.
            public override fun invoke(
        `value`: kotlin.collections.List<CheckboxValue?>?,
        listItemWriter: com.apollographql.apollo.api.internal.ResponseWriter.ListItemWriter) {
                // When the list itself is null, this lambda writes no items at all; how writeList
                // records a null list is left to the writer.
                if (`value` != null) {
                    `value`.forEach {
                        listItemWriter.writeObject(marshaller =
                                it?.marshaller())
                    }
                }
            }
        }
    }

    /**
     * Drop-down shape of an option: only a nullable list of Value entries, with no title read for
     * it.
     */
    public data class AsCustomizableDropDownOption(
            val value: kotlin.collections.List<Value?>?
    ) {
        companion object {
            public fun Mapper(): ResponseFieldMapper<AsCustomizableDropDownOption> =
                    object : ResponseFieldMapper<AsCustomizableDropDownOption> {
                public override fun map(responseReader: ResponseReader): AsCustomizableDropDownOption =
                        AsCustomizableDropDownOption.Companion.invoke(responseReader)
            }

            /**
             * Reads the list under Field.value. Each element goes through ValueItemReader and then
             * ValueReader, ending in Value.invoke.
             */
            internal operator fun invoke(responseReader: ResponseReader): AsCustomizableDropDownOption {
                val value: kotlin.collections.List<Value?>? =
                        responseReader.readList(Field.value, ValueItemReader)
                return AsCustomizableDropDownOption(value = value)
            }

            private val ValueReader: (ResponseReader) -> Value = object : Function1<ResponseReader, Value> {
                public override fun invoke(reader: ResponseReader): Value = Value.invoke(reader)
            }

            private val ValueItemReader: (ResponseReader.ListItemReader) -> Value =
                    object : Function1<ResponseReader.ListItemReader, Value> {
                public override fun invoke(reader: ResponseReader.ListItemReader): Value =
                        reader.readObject<Value>(ValueReader)
            }
        }

        /**
         * Writes the list back under the same Field.value key that invoke reads from.
         */
        public fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
            public override fun marshal(writer: ResponseWriter) {
                writer.writeList(Field.value, value, ValueListWriter)
            }
        }

        // Null entries are written as null objects.
        private val ValueListWriter: (kotlin.collections.List<Value?>?, ResponseWriter.ListItemWriter) -> Unit =
                object : Function2<kotlin.collections.List<Value?>?, ResponseWriter.ListItemWriter, Unit> {
            // The parameter named value shadows the class property value inside this function, so
            // every use of value here means the list that writeList passes in, not the instance's
            // own property. Like the other writers, it sits outside the data class's generated
            // members.
            public override fun invoke(
        `value`: kotlin.collections.List<Value?>?,
        listItemWriter: ResponseWriter.ListItemWriter) {
                if (`value` != null) {
                    `value`.forEach {
                        listItemWriter.writeObject(marshaller =
                                it?.marshaller())
                    }
                }
            }
        }
    }

    /**
     * Radio shape of an option: only a nullable list of RadioValue entries, read and written under
     * Field.radioValue.
     */
    public data class AsCustomizableRadioOption(
            val radioValues: kotlin.collections.List<RadioValue?>?
    ) {
        companion object {
            public fun Mapper(): ResponseFieldMapper<AsCustomizableRadioOption> =
                    object : ResponseFieldMapper<AsCustomizableRadioOption> {
                public override fun map(responseReader: ResponseReader): AsCustomizableRadioOption =
                        AsCustomizableRadioOption.Companion.invoke(responseReader)
            }

            /**
             * Each element is opened by RadioValueItemReader and built by RadioValueReader through
             * RadioValue.invoke.
             */
            internal operator fun invoke(responseReader: ResponseReader): AsCustomizableRadioOption {
                val radioValues: kotlin.collections.List<RadioValue?>? =
                        responseReader.readList(Field.radioValue, RadioValueItemReader)
                return AsCustomizableRadioOption(radioValues = radioValues)
            }

            private val RadioValueReader: (ResponseReader) -> RadioValue =
                    object : Function1<ResponseReader, RadioValue> {
                public override fun invoke(reader: ResponseReader): RadioValue = RadioValue.invoke(reader)
            }

            private val RadioValueItemReader: (ResponseReader.ListItemReader) -> RadioValue =
                    object : Function1<ResponseReader.ListItemReader, RadioValue> {
                public override fun invoke(reader: ResponseReader.ListItemReader): RadioValue =
                        reader.readObject<RadioValue>(RadioValueReader)
            }
        }

        /**
         * Mirrors invoke, so the list is written under the same key it was read from.
         */
        public fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
            public override fun marshal(writer: ResponseWriter) {
                writer.writeList(Field.radioValue, radioValues, RadioValueListWriter)
            }
        }

        // Null entries are written as null objects.
        private val RadioValueListWriter: (kotlin.collections.List<RadioValue?>?, ResponseWriter.ListItemWriter) -> Unit =
                object : Function2<kotlin.collections.List<RadioValue?>?, ResponseWriter.ListItemWriter, Unit> {
            // For a null list no items are written. For a list of three entries it calls
            // writeObject three times, in list order.
            public override fun invoke(
        `value`: kotlin.collections.List<RadioValue?>?,
        listItemWriter: ResponseWriter.ListItemWriter) {
                if (`value` != null) {
                    `value`.forEach {
                        listItemWriter.writeObject(marshaller =
                                it?.marshaller())
                    }
                }
            }
        }
    }

    /**
     * Value type that holds just the __typename of one checkbox value. CheckboxValue, RadioValue
     * and Value have the same shape and the same read and write code.
     */
    public data class CheckboxValue(val __typename: kotlin.String) {
        companion object {
            public fun Mapper(): ResponseFieldMapper<CheckboxValue> = object : ResponseFieldMapper<CheckboxValue> {
                public override fun map(responseReader: ResponseReader): CheckboxValue =
                        CheckboxValue.Companion.invoke(responseReader)
            }

            /**
             * Throws a NullPointerException through !! when __typename is absent or null, rather
             * than producing a value with an empty type name.
             */
            internal operator fun invoke(responseReader: ResponseReader): CheckboxValue {
                val __typename: kotlin.String = responseReader.readString(Field.__typename)!!
                return CheckboxValue(__typename = __typename)
            }
        }

        /**
         * Writes only __typename, under the same key that invoke reads it from.
         */
        public fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
            public override fun marshal(writer: ResponseWriter) {
                writer.writeString(Field.__typename, __typename)
            }
        }
    }

    /**
     * Same structure as CheckboxValue, used for the entries of a radio option's list.
     */
    public data class RadioValue(val __typename: kotlin.String) {
        companion object {
            public fun Mapper(): ResponseFieldMapper<RadioValue> = object : ResponseFieldMapper<RadioValue> {
                public override fun map(responseReader: ResponseReader): RadioValue =
                        RadioValue.Companion.invoke(responseReader)
            }

            internal operator fun invoke(responseReader: ResponseReader): RadioValue {
                val __typename: kotlin.String = responseReader.readString(Field.__typename)!!
                return RadioValue(__typename = __typename)
            }
        }

        public fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
            public override fun marshal(writer: ResponseWriter) {
                writer.writeString(Field.__typename, __typename)
            }
        }
    }

    /**
     * Same structure again, used for the entries of a drop-down option's list.
     */
    public data class Value(val __typename: kotlin.String) {
        companion object {
            public fun Mapper(): ResponseFieldMapper<Value> = object : ResponseFieldMapper<Value> {
                public override fun map(responseReader: ResponseReader): Value =
                        Value.Companion.invoke(responseReader)
            }

            internal operator fun invoke(responseReader: ResponseReader): Value {
                val __typename: kotlin.String = responseReader.readString(Field.__typename)!!
                return Value(__typename = __typename)
            }
        }

        public fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
            public override fun marshal(writer: ResponseWriter) {
                writer.writeString(Field.__typename, __typename)
            }
        }
    }
}
