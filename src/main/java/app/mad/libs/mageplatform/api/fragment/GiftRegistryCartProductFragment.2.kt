/*
 * Converts one product selection between an Apollo ResponseReader and Kotlin data classes, and
 * writes it back through a response writer. Every class pairs a companion invoke(reader), which
 * reads fields by index from a private responseFields array, with a marshaller() that writes the
 * same fields by the same indexes. Reads and writes stay in step only while that array order is
 * kept. Reading starts at the outer companion's invoke and descends into badges, labels and, for
 * configurable products, options and variants. Each variant's product reads its price range
 * through PriceRangeFragment. Each type-conditioned branch becomes a nullable member that is
 * filled only when the object's __typename matches.
 */
package app.mad.libs.mageplatform.api.fragment

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * This data class represents the API graphql fragment: "giftRegistryCartProductFragment",
 * together with its nested selections, their readers and their marshallers.
 */
data class GiftRegistryCartProductFragment(
    val __typename: String,
    val badges: List<Badge?>?,
    val labels: List<Label?>?,
    val asConfigurableProduct: AsConfigurableProduct?
) {
    /**
     * Writes fields in responseFields order: the typename, each list item by item, then the
     * configurable-product fields. writeFragment writes those fields into this same object, not
     * under a key of their own, so a null asConfigurableProduct adds nothing.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
        writer.writeString(responseFields[0], __typename)
        // A null badges list skips the loop. A null item inside the list is passed to writeObject
        // as null, so its slot keeps its position in the written list.
        writer.writeList(responseFields[1], badges) { list, listItemWriter ->
            list?.forEach { badge ->
                listItemWriter.writeObject(badge?.marshaller())
            }
        }
        writer.writeList(responseFields[2], labels) { list, listItemWriter ->
            list?.forEach { label ->
                listItemWriter.writeObject(label?.marshaller())
            }
        }
        writer.writeFragment(asConfigurableProduct?.marshaller())
    }

    /**
     * Badge entry of the top-level selection: only __typename is selected, so reading and writing
     * touch that one string.
     */
    data class Badge(
        val __typename: String
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
            writer.writeString(responseFields[0], __typename)
        }

        companion object {
            private val responseFields: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null)
            )

            operator fun invoke(reader: ResponseReader): Badge = with(reader) {
                // The !! turns a missing or null __typename into a NullPointerException, which
                // propagates out of every enclosing read.
                val __typename = readString(responseFields[0])!!
                Badge(
                    __typename = __typename
                )
            }

            /**
             * Adapts invoke to the ResponseFieldMapper interface for callers that take a mapper
             * instead of a reader function. The suppression covers only the capitalised function
             * name.
             */
            @Suppress("FunctionName")
            fun Mapper(): ResponseFieldMapper<Badge> = ResponseFieldMapper.invoke { invoke(it) }
        }
    }

    /**
     * Same shape and handling as Badge, but a separate type for the top-level labels list.
     */
    data class Label(
        val __typename: String
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
            writer.writeString(responseFields[0], __typename)
        }

        companion object {
            private val responseFields: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null)
            )

            operator fun invoke(reader: ResponseReader): Label = with(reader) {
                val __typename = readString(responseFields[0])!!
                Label(
                    __typename = __typename
                )
            }

            @Suppress("FunctionName")
            fun Mapper(): ResponseFieldMapper<Label> = ResponseFieldMapper.invoke { invoke(it) }
        }
    }

    /**
     * Fields selected only when the product is a "ConfigurableProduct".
     */
    data class AsConfigurableProduct(
        val __typename: String,
        val badges: List<Badge1?>?,
        val labels: List<Label1?>?,
        val options: List<Option?>?,
        val variants: List<Variant?>?
    ) {
        /**
         * Mirrors the outer marshaller for the configurable branch, using this class's own indexes
         * 0 to 4. Because the branch is written into the parent's object, its __typename, badges
         * and labels go to the same level as the outer ones.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
            writer.writeString(responseFields[0], __typename)
            writer.writeList(responseFields[1], badges) { list, listItemWriter ->
                list?.forEach { badge ->
                    listItemWriter.writeObject(badge?.marshaller())
                }
            }
            writer.writeList(responseFields[2], labels) { list, listItemWriter ->
                list?.forEach { label ->
                    listItemWriter.writeObject(label?.marshaller())
                }
            }
            writer.writeList(responseFields[3], options) { list, listItemWriter ->
                list?.forEach { option ->
                    listItemWriter.writeObject(option?.marshaller())
                }
            }
            writer.writeList(responseFields[4], variants) { list, listItemWriter ->
                list?.forEach { variant ->
                    listItemWriter.writeObject(variant?.marshaller())
                }
            }
        }

        companion object {
            /**
             * The reads and writes in this class share these indexes. The four lists are marked
             * optional (true), while __typename is required.
             */
            private val responseFields: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forList("badges", "badges", null, true, null),
                ResponseField.forList("labels", "labels", null, true, null),
                ResponseField.forList("options", "options", null, true, null),
                ResponseField.forList("variants", "variants", null, true, null)
            )

            /**
             * Called only from the outer readFragment, with a reader on the same product object.
             * These reads therefore see the same keys as the outer invoke, including __typename,
             * badges and labels again.
             */
            operator fun invoke(reader: ResponseReader): AsConfigurableProduct = with(reader) {
                val __typename = readString(responseFields[0])!!
                // Each element is read as an object into Badge1. A null list gives null, and a
                // null element stays a null entry, which is why the element type is nullable.
                val badges = readList<Badge1>(responseFields[1]) { reader ->
                    reader.readObject<Badge1> { reader ->
                        Badge1(reader)
                    }
                }
                val labels = readList<Label1>(responseFields[2]) { reader ->
                    reader.readObject<Label1> { reader ->
                        Label1(reader)
                    }
                }
                val options = readList<Option>(responseFields[3]) { reader ->
                    reader.readObject<Option> { reader ->
                        Option(reader)
                    }
                }
                val variants = readList<Variant>(responseFields[4]) { reader ->
                    reader.readObject<Variant> { reader ->
                        Variant(reader)
                    }
                }
                AsConfigurableProduct(
                    __typename = __typename,
                    badges = badges,
                    labels = labels,
                    options = options,
                    variants = variants
                )
            }

            @Suppress("FunctionName")
            fun Mapper(): ResponseFieldMapper<AsConfigurableProduct> = ResponseFieldMapper.invoke { invoke(it) }
        }
    }

    /**
     * Repeats Badge for the configurable branch: one required __typename read with !! and written
     * back unchanged.
     */
    data class Badge1(
        val __typename: String
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
            writer.writeString(responseFields[0], __typename)
        }

        companion object {
            private val responseFields: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null)
            )

            operator fun invoke(reader: ResponseReader): Badge1 = with(reader) {
                val __typename = readString(responseFields[0])!!
                Badge1(
                    __typename = __typename
                )
            }

            @Suppress("FunctionName")
            fun Mapper(): ResponseFieldMapper<Badge1> = ResponseFieldMapper.invoke { invoke(it) }
        }
    }

    /**
     * Repeats Label for the configurable branch, with the same single required __typename.
     */
    data class Label1(
        val __typename: String
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
            writer.writeString(responseFields[0], __typename)
        }

        companion object {
            private val responseFields: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null)
            )

            operator fun invoke(reader: ResponseReader): Label1 = with(reader) {
                val __typename = readString(responseFields[0])!!
                Label1(
                    __typename = __typename
                )
            }

            @Suppress("FunctionName")
            fun Mapper(): ResponseFieldMapper<Label1> = ResponseFieldMapper.invoke { invoke(it) }
        }
    }

    /**
     * An option of a configurable product: besides its typename, it carries a checkbox-only branch
     * that stays null for other option types.
     */
    data class Option(
        val __typename: String,
        val asCustomizableCheckboxOption: AsCustomizableCheckboxOption?
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
            writer.writeString(responseFields[0], __typename)
            // Writes the checkbox fields into this option's own object when present. For any other
            // option type, nothing follows the typename.
            writer.writeFragment(asCustomizableCheckboxOption?.marshaller())
        }

        companion object {
            /**
             * Entry 1 is a fragment entry rather than a plain field. Its type condition on
             * CustomizableCheckboxOption ties the branch to that __typename.
             */
            private val responseFields: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forFragment("__typename", "__typename", listOf(
                    ResponseField.Condition.typeCondition(arrayOf("CustomizableCheckboxOption"))
                ))
            )

            operator fun invoke(reader: ResponseReader): Option = with(reader) {
                val __typename = readString(responseFields[0])!!
                // For example, an option with __typename CustomizableCheckboxOption yields a
                // filled AsCustomizableCheckboxOption. Any other typename leaves this null, and no
                // !! is applied because absence is expected.
                val asCustomizableCheckboxOption = readFragment<AsCustomizableCheckboxOption>(responseFields[1]) { reader ->
                    AsCustomizableCheckboxOption(reader)
                }
                Option(
                    __typename = __typename,
                    asCustomizableCheckboxOption = asCustomizableCheckboxOption
                )
            }

            @Suppress("FunctionName")
            fun Mapper(): ResponseFieldMapper<Option> = ResponseFieldMapper.invoke { invoke(it) }
        }
    }

    /**
     * Fields selected only when the option is a "CustomizableCheckboxOption".
     */
    data class AsCustomizableCheckboxOption(
        val __typename: String,
        val value: List<Value?>?
    ) {
        /**
         * Writes the typename and then each value entry. The item loop does nothing for a null
         * list, and null entries are written as null objects.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
            writer.writeString(responseFields[0], __typename)
            writer.writeList(responseFields[1], value) { list, listItemWriter ->
                list?.forEach { item ->
                    listItemWriter.writeObject(item?.marshaller())
                }
            }
        }

        companion object {
            private val responseFields: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forList("value", "value", null, true, null)
            )

            /**
             * Reads the optional value list element by element into Value objects, keeping null
             * slots.
             */
            operator fun invoke(reader: ResponseReader): AsCustomizableCheckboxOption = with(reader) {
                val __typename = readString(responseFields[0])!!
                val value = readList<Value>(responseFields[1]) { reader ->
                    reader.readObject<Value> { reader ->
                        Value(reader)
                    }
                }
                AsCustomizableCheckboxOption(
                    __typename = __typename,
                    value = value
                )
            }

            @Suppress("FunctionName")
            fun Mapper(): ResponseFieldMapper<AsCustomizableCheckboxOption> = ResponseFieldMapper.invoke { invoke(it) }
        }
    }

    /**
     * One checkbox value, read and written as its __typename alone.
     */
    data class Value(
        val __typename: String
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
            writer.writeString(responseFields[0], __typename)
        }

        companion object {
            private val responseFields: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null)
            )

            operator fun invoke(reader: ResponseReader): Value = with(reader) {
                val __typename = readString(responseFields[0])!!
                Value(
                    __typename = __typename
                )
            }

            @Suppress("FunctionName")
            fun Mapper(): ResponseFieldMapper<Value> = ResponseFieldMapper.invoke { invoke(it) }
        }
    }

    /**
     * A configurable-product variant: an optional list of attribute entries plus an optional
     * concrete product.
     */
    data class Variant(
        val __typename: String,
        val attributes: List<Attribute?>?,
        val product: Product?
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
            writer.writeString(responseFields[0], __typename)
            writer.writeList(responseFields[1], attributes) { list, listItemWriter ->
                list?.forEach { attribute ->
                    listItemWriter.writeObject(attribute?.marshaller())
                }
            }
            // product is optional, so a null product is passed to writeObject as null instead of
            // failing on a !!.
            writer.writeObject(responseFields[2], product?.marshaller())
        }

        companion object {
            private val responseFields: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forList("attributes", "attributes", null, true, null),
                ResponseField.forObject("product", "product", null, true, null)
            )

            operator fun invoke(reader: ResponseReader): Variant = with(reader) {
                val __typename = readString(responseFields[0])!!
                val attributes = readList<Attribute>(responseFields[1]) { reader ->
                    reader.readObject<Attribute> { reader ->
                        Attribute(reader)
                    }
                }
                // No !! here: the product field is marked optional in responseFields, so a variant
                // without one keeps product null.
                val product = readObject<Product>(responseFields[2]) { reader ->
                    Product(reader)
                }
                Variant(
                    __typename = __typename,
                    attributes = attributes,
                    product = product
                )
            }

            @Suppress("FunctionName")
            fun Mapper(): ResponseFieldMapper<Variant> = ResponseFieldMapper.invoke { invoke(it) }
        }
    }

    /**
     * A variant attribute, read and written as its __typename alone.
     */
    data class Attribute(
        val __typename: String
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
            writer.writeString(responseFields[0], __typename)
        }

        companion object {
            private val responseFields: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null)
            )

            operator fun invoke(reader: ResponseReader): Attribute = with(reader) {
                val __typename = readString(responseFields[0])!!
                Attribute(
                    __typename = __typename
                )
            }

            @Suppress("FunctionName")
            fun Mapper(): ResponseFieldMapper<Attribute> = ResponseFieldMapper.invoke { invoke(it) }
        }
    }

    /**
     * The concrete product behind a variant: sku and price_range are required, while name may be
     * null.
     */
    data class Product(
        val sku: String,
        val name: String?,
        val price_range: Price_range
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
            writer.writeString(responseFields[0], sku)
            writer.writeString(responseFields[1], name)
            writer.writeObject(responseFields[2], price_range.marshaller())
        }

        companion object {
            /**
             * The optional flags match the property types: sku false, name true, price_range
             * false.
             */
            private val responseFields: Array<ResponseField> = arrayOf(
                ResponseField.forString("sku", "sku", null, false, null),
                ResponseField.forString("name", "name", null, true, null),
                ResponseField.forObject("price_range", "price_range", null, false, null)
            )

            operator fun invoke(reader: ResponseReader): Product = with(reader) {
                // sku uses !! because it is required. name on the next line has no !!, so a
                // missing name stays null.
                val sku = readString(responseFields[0])!!
                val name = readString(responseFields[1])
                // The trailing !! enforces the required price_range: a null object here throws,
                // unlike Variant.product, which may be null.
                val price_range = readObject<Price_range>(responseFields[2]) { reader ->
                    Price_range(reader)
                }!!
                Product(
                    sku = sku,
                    name = name,
                    price_range = price_range
                )
            }

            @Suppress("FunctionName")
            fun Mapper(): ResponseFieldMapper<Product> = ResponseFieldMapper.invoke { invoke(it) }
        }
    }

    /**
     * A product's price range, whose figures are held in the PriceRangeFragment inside fragments
     * rather than in fields of its own.
     */
    data class Price_range(
        val __typename: String,
        val fragments: Fragments
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
            writer.writeString(responseFields[0], __typename)
            // fragments writes straight into this same writer, so the PriceRangeFragment fields
            // land beside __typename in one object.
            fragments.marshaller().marshal(writer)
        }

        /**
         * Holds the "PriceRangeFragment" spread into this selection.
         */
        data class Fragments(
            val priceRangeFragment: PriceRangeFragment
        ) {
            /**
             * Delegates to PriceRangeFragment's marshaller on the writer it is given, adding no
             * fields of its own.
             */
            fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
                priceRangeFragment.marshaller().marshal(writer)
            }

            companion object {
                /**
                 * This fragment entry has no type conditions, so it applies to every price range
                 * whatever its __typename.
                 */
                private val responseFields: Array<ResponseField> = arrayOf(
                    ResponseField.forFragment("__typename", "__typename", null)
                )

                operator fun invoke(reader: ResponseReader): Fragments = with(reader) {
                    // The !! makes the fragment mandatory: if the reader yields no
                    // PriceRangeFragment, reading the price range throws.
                    val priceRangeFragment = readFragment<PriceRangeFragment>(responseFields[0]) { reader ->
                        PriceRangeFragment(reader)
                    }!!
                    Fragments(
                        priceRangeFragment = priceRangeFragment
                    )
                }

                @Suppress("FunctionName")
                fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper.invoke { invoke(it) }
            }
        }

        companion object {
            private val responseFields: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("__typename", "__typename", null, false, null)
            )

            operator fun invoke(reader: ResponseReader): Price_range = with(reader) {
                val __typename = readString(responseFields[0])!!
                // Fragments reads from this same reader rather than a nested one, because the
                // spread fields sit on the price_range object itself. Order: __typename first,
                // then the fragment.
                val fragments = Fragments(reader)
                Price_range(
                    __typename = __typename,
                    fragments = fragments
                )
            }

            @Suppress("FunctionName")
            fun Mapper(): ResponseFieldMapper<Price_range> = ResponseFieldMapper.invoke { invoke(it) }
        }
    }

    companion object {
        /**
         * Index 3 is the configurable-product branch, conditioned on the ConfigurableProduct type
         * name. Indexes 0 to 2 are plain fields.
         */
        private val responseFields: Array<ResponseField> = arrayOf(
            ResponseField.forString("__typename", "__typename", null, false, null),
            ResponseField.forList("badges", "badges", null, true, null),
            ResponseField.forList("labels", "labels", null, true, null),
            ResponseField.forFragment("__typename", "__typename", listOf(
                ResponseField.Condition.typeCondition(arrayOf("ConfigurableProduct"))
            ))
        )

        /**
         * Entry point for reading: walks indexes 0 to 3 in order and builds the whole tree, with
         * each nested class reading its own sub-object.
         */
        operator fun invoke(reader: ResponseReader): GiftRegistryCartProductFragment = with(reader) {
            val __typename = readString(responseFields[0])!!
            val badges = readList<Badge>(responseFields[1]) { reader ->
                reader.readObject<Badge> { reader ->
                    Badge(reader)
                }
            }
            val labels = readList<Label>(responseFields[2]) { reader ->
                reader.readObject<Label> { reader ->
                    Label(reader)
                }
            }
            // For example, a product with __typename ConfigurableProduct yields an
            // AsConfigurableProduct with options and variants. A product of any other type gives
            // null here, while badges and labels above are read either way.
            val asConfigurableProduct = readFragment<AsConfigurableProduct>(responseFields[3]) { reader ->
                AsConfigurableProduct(reader)
            }
            GiftRegistryCartProductFragment(
                __typename = __typename,
                badges = badges,
                labels = labels,
                asConfigurableProduct = asConfigurableProduct
            )
        }

        /**
         * Gives callers a ResponseFieldMapper that runs the invoke above on the reader they pass
         * in.
         */
        @Suppress("FunctionName")
        fun Mapper(): ResponseFieldMapper<GiftRegistryCartProductFragment> = ResponseFieldMapper.invoke { invoke(it) }
    }
}
