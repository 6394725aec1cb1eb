/*
 * Maps the GraphQL fragment ConfigurableVariants between an Apollo response and immutable Kotlin
 * data classes, and writes those classes back out. Each nested class has a private RESPONSE_FIELDS
 * array, an invoke(reader) that reads those fields in array order, and a marshaller() that writes
 * them by the same indices. Mapper() wraps invoke for Apollo. Reading goes from
 * ConfigurableVariants to a list of Variant, each with Attribute entries and a Product, whose
 * Prices hands off to the PriceRange fragment through Fragments. Fields read with !! throw
 * NullPointerException when the response lacks them.
 */
package app.mad.libs.mageplatform.api.fragment

import app.mad.libs.mageplatform.api.type.CustomType
import app.mad.libs.mageplatform.api.type.ProductStockStatus
import com.apollographql.apollo.api.GraphqlFragment
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Both the variants list and its elements are nullable, matching the optional flag on the list
 * field. The __typename default applies only when the class is built in code, because invoke
 * always passes the value it reads.
 */
data class ConfigurableVariants(
    val variants: List<Variant?>?,
    val __typename: String = "ConfigurableProduct"
) : GraphqlFragment {
    /**
     * A null variants list is passed straight to writeList. A null element still writes an entry,
     * with a null object marshaller.
     */
    override fun marshaller(): ResponseFieldMarshaller {
        return ResponseFieldMarshaller { writer ->
            writer.writeList(RESPONSE_FIELDS[0], variants) { value, listItemWriter ->
                value?.forEach { value ->
                    listItemWriter.writeObject(value?.marshaller())
                }
            }
            writer.writeString(RESPONSE_FIELDS[1], __typename)
        }
    }

    /**
     * One purchasable option: the attribute values that select it and the simple product it
     * resolves to.
     */
    data class Variant(
        val attributes: List<Attribute?>?,
        val product: Product?,
        val __typename: String = "ConfigurableVariant"
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeList(RESPONSE_FIELDS[0], attributes) { value, listItemWriter ->
                    value?.forEach { value ->
                        listItemWriter.writeObject(value?.marshaller())
                    }
                }
                writer.writeObject(RESPONSE_FIELDS[1], product?.marshaller())
                writer.writeString(RESPONSE_FIELDS[2], __typename)
            }
        }

        companion object {
            /**
             * Each entry is forX(responseName, fieldName, arguments, optional, conditions). The
             * index of an entry must match the argument position in invoke and the index used in
             * marshaller, so adding or reordering a field means changing all three.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forList("attributes", "attributes", null, true, null),
                ResponseField.forObject("product", "product", null, true, null),
                ResponseField.forString("__typename", "__typename", null, false, null)
            )

            /**
             * Reading __typename with !! means a response without it fails here rather than
             * yielding a partial Variant.
             */
            operator fun invoke(reader: ResponseReader): Variant {
                return Variant(
                    reader.readList<Attribute>(RESPONSE_FIELDS[0]) { value ->
                        value.readObject<Attribute> { reader -> Attribute(reader) }
                    },
                    reader.readObject<Product>(RESPONSE_FIELDS[1]) { reader -> Product(reader) },
                    reader.readString(RESPONSE_FIELDS[2])!!
                )
            }

            /**
             * Each call builds a new mapper that delegates to invoke.
             */
            fun Mapper(): ResponseFieldMapper<Variant> = ResponseFieldMapper { invoke(it) }
        }
    }

    /**
     * Only uid is non-null, matching the one non-optional data field in RESPONSE_FIELDS.
     */
    data class Attribute(
        val attributeCode: String?,
        val label: String?,
        val uid: String,
        val value: Int?,
        val __typename: String = "ConfigurableAttributeOption"
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], attributeCode)
                writer.writeString(RESPONSE_FIELDS[1], label)
                // The cast is valid only because index 2 is built with forCustomType. Writing
                // through writeCustom applies the ID scalar handling rather than a plain string
                // write.
                writer.writeCustom(RESPONSE_FIELDS[2] as ResponseField.CustomTypeField, uid)
                writer.writeInt(RESPONSE_FIELDS[3], value)
                writer.writeString(RESPONSE_FIELDS[4], __typename)
            }
        }

        companion object {
            /**
             * The first name is the response key and the second is the schema field. For example,
             * "value" is read from the key the query aliases from value_index, so these names must
             * match the aliases in FRAGMENT_DEFINITION.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("attributeCode", "code", null, true, null),
                ResponseField.forString("label", "label", null, true, null),
                ResponseField.forCustomType("uid", "uid", null, false, CustomType.ID, null),
                ResponseField.forInt("value", "value_index", null, true, null),
                ResponseField.forString("__typename", "__typename", null, false, null)
            )

            /**
             * uid is read through the ID custom type as a String and forced non-null. The other
             * data fields pass through as nullable.
             */
            operator fun invoke(reader: ResponseReader): Attribute {
                return Attribute(
                    reader.readString(RESPONSE_FIELDS[0]),
                    reader.readString(RESPONSE_FIELDS[1]),
                    reader.readCustomType<String>(RESPONSE_FIELDS[2] as ResponseField.CustomTypeField)!!,
                    reader.readInt(RESPONSE_FIELDS[3]),
                    reader.readString(RESPONSE_FIELDS[4])!!
                )
            }

            fun Mapper(): ResponseFieldMapper<Attribute> = ResponseFieldMapper { invoke(it) }
        }
    }

    /**
     * prices is the only non-null nested object in this model, so the marshaller below calls
     * prices.marshaller() without a null check.
     */
    data class Product(
        val uid: String,
        val name: String?,
        val madeToOrder: Boolean?,
        val prices: Prices,
        val salableQuantity: Double?,
        val sceneSevenImageUrl: String?,
        val sku: String?,
        val special_to_date: String?,
        val stockStatus: ProductStockStatus?,
        val __typename: String = "SimpleProduct"
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeCustom(RESPONSE_FIELDS[0] as ResponseField.CustomTypeField, uid)
                writer.writeString(RESPONSE_FIELDS[1], name)
                writer.writeBoolean(RESPONSE_FIELDS[2], madeToOrder)
                writer.writeObject(RESPONSE_FIELDS[3], prices.marshaller())
                writer.writeDouble(RESPONSE_FIELDS[4], salableQuantity)
                writer.writeString(RESPONSE_FIELDS[5], sceneSevenImageUrl)
                writer.writeString(RESPONSE_FIELDS[6], sku)
                writer.writeString(RESPONSE_FIELDS[7], special_to_date)
                // The enum goes out as its rawValue string, the same form invoke reads back. A
                // null status writes null.
                writer.writeString(RESPONSE_FIELDS[8], stockStatus?.rawValue)
                writer.writeString(RESPONSE_FIELDS[9], __typename)
            }
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forCustomType("uid", "uid", null, false, CustomType.ID, null),
                ResponseField.forString("name", "name", null, true, null),
                ResponseField.forBoolean("madeToOrder", "made_to_order", null, true, null),
                ResponseField.forObject("prices", "price_range", null, false, null),
                ResponseField.forDouble("salableQuantity", "salable_quantity", null, true, null),
                ResponseField.forString("sceneSevenImageUrl", "scene_seven_image_url", null, true, null),
                ResponseField.forString("sku", "sku", null, true, null),
                ResponseField.forString("special_to_date", "special_to_date", null, true, null),
                ResponseField.forEnum("stockStatus", "stock_status", null, true, null),
                ResponseField.forString("__typename", "__typename", null, false, null)
            )

            /**
             * stock_status is declared with forEnum but read as a string, then turned into the
             * enum by ProductStockStatus.safeValueOf. A missing value stays null instead of
             * reaching safeValueOf. A missing price_range throws at the !! on readObject.
             */
            operator fun invoke(reader: ResponseReader): Product {
                return Product(
                    reader.readCustomType<String>(RESPONSE_FIELDS[0] as ResponseField.CustomTypeField)!!,
                    reader.readString(RESPONSE_FIELDS[1]),
                    reader.readBoolean(RESPONSE_FIELDS[2]),
                    reader.readObject<Prices>(RESPONSE_FIELDS[3]) { reader ->
                        Prices(reader)
                    }!!,
                    reader.readDouble(RESPONSE_FIELDS[4]),
                    reader.readString(RESPONSE_FIELDS[5]),
                    reader.readString(RESPONSE_FIELDS[6]),
                    reader.readString(RESPONSE_FIELDS[7]),
                    reader.readString(RESPONSE_FIELDS[8])?.let { rawValue -> ProductStockStatus.safeValueOf(rawValue) },
                    reader.readString(RESPONSE_FIELDS[9])!!
                )
            }

            fun Mapper(): ResponseFieldMapper<Product> = ResponseFieldMapper { invoke(it) }
        }
    }

    data class Prices(
        val __typename: String = "PriceRange",
        val fragments: Fragments
    ) {
        /**
         * The fragment marshaller writes into the same writer as __typename. The PriceRange fields
         * therefore land in this price_range object, not in a nested one.
         */
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                fragments.marshaller().marshal(writer)
            }
        }

        /**
         * Holds the spread ...PriceRange, read from and written to the fields of the enclosing
         * object.
         */
        data class Fragments(val priceRange: PriceRange) {
            fun marshaller(): ResponseFieldMarshaller {
                return ResponseFieldMarshaller { writer ->
                    writer.writeFragment(priceRange.marshaller())
                }
            }

            companion object {
                /**
                 * Fragment fields are keyed by __typename, which the reader uses to decide whether
                 * the spread applies to this object.
                 */
                private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forFragment("__typename", "__typename", null)
                )

                /**
                 * If readFragment yields null for PriceRange, the !! throws, so every Prices is
                 * required to carry a full PriceRange.
                 */
                operator fun invoke(reader: ResponseReader): Fragments {
                    return Fragments(
                        reader.readFragment<PriceRange>(RESPONSE_FIELDS[0]) { reader ->
                            PriceRange.invoke(reader)
                        }!!
                    )
                }

                fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper { invoke(it) }
            }
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("__typename", "__typename", null, false, null)
            )

            /**
             * The same reader is passed to Fragments. PriceRange is therefore parsed from this
             * price_range object after __typename.
             */
            operator fun invoke(reader: ResponseReader): Prices {
                return Prices(
                    reader.readString(RESPONSE_FIELDS[0])!!,
                    Fragments(reader)
                )
            }

            fun Mapper(): ResponseFieldMapper<Prices> = ResponseFieldMapper { invoke(it) }
        }
    }

    companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forList("variants", "variants", null, true, null),
            ResponseField.forString(
                "__typename",
                "__typename",
                null,
                false,
                null
            )
        )

        /**
         * The fragment text that operations include in their query document. Its aliases
         * (attributeCode, value, madeToOrder, prices, and so on) are the response names the
         * RESPONSE_FIELDS arrays look up. Under GraphQL rules, any document that uses the
         * ...PriceRange spread here must also contain the PriceRange fragment definition.
         */
        val FRAGMENT_DEFINITION: String = "fragment ConfigurableVariants on ConfigurableProduct {\n" +
            "  variants {\n" +
            "    attributes {\n" +
            "      attributeCode: code\n" +
            "      label\n" +
            "      uid\n" +
            "      value: value_index\n" +
            "      __typename\n" +
            "    }\n" +
            "    product {\n" +
            "      uid\n" +
            "      name\n" +
            "      madeToOrder: made_to_order\n" +
            "      prices: price_range {\n" +
            "        ...PriceRange\n" +
            "        __typename\n" +
            "      }\n" +
            "      salableQuantity: salable_quantity\n" +
            "      sceneSevenImageUrl: scene_seven_image_url\n" +
            "      sku\n" +
            "      special_to_date\n" +
            "      stockStatus: stock_status\n" +
            "      __typename\n" +
            "    }\n" +
            "    __typename\n" +
            "  }\n" +
            "  __typename\n" +
            "}"

        /**
         * The top-level entry point. Every nested type is built on demand from the nested readers,
         * one variant object per list element.
         */
        operator fun invoke(reader: ResponseReader): ConfigurableVariants {
            return ConfigurableVariants(
                reader.readList<Variant>(RESPONSE_FIELDS[0]) { value ->
                    value.readObject<Variant> { reader -> Variant(reader) }
                },
                reader.readString(RESPONSE_FIELDS[1])!!
            )
        }

        /**
         * The mapper handed to Apollo so this fragment is parsed from a response object.
         */
        fun Mapper(): ResponseFieldMapper<ConfigurableVariants> = ResponseFieldMapper { invoke(it) }
    }
}
