/*
 * Defines a GraphQL mutation that removes a list of items, by ID, from one gift registry and reads
 * back the updated registry. The outer class carries the two variables and gives Apollo the
 * minified query text, the operation ID and the name. It also writes the variables into the
 * request body and parses the reply. Parsing goes Data, then RemoveGiftRegistryItems, then
 * Gift_registry, then Fragments, with each level reading its own RESPONSE_FIELDS from a
 * ResponseReader and the registry body handed to GiftRegistryFragment. Each level's marshaller
 * writes the same fields back in the same order that its invoke reads them.
 */
package app.mad.libs.mageplatform.api.giftregistry

import app.mad.libs.mageplatform.api.fragment.GiftRegistryFragment
import app.mad.libs.mageplatform.api.type.CustomType
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import java.io.IOException
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * Both constructor values are sent unchanged as variables: gift_registry_id names the registry and
 * input holds the IDs of the items to remove. As a data class, equality, hashing and toString use
 * only these two values, so two mutations built from the same IDs compare equal.
 */
data class DeleteGiftRegistryItemsMutation(
    val gift_registry_id: String,
    val input: List<String>
) : Mutation<DeleteGiftRegistryItemsMutation.Data, DeleteGiftRegistryItemsMutation.Data, Operation.Variables> {

    companion object {
        /**
         * Returned by operationId(). It only reaches the request body when composeRequestBody runs
         * with autoPersistQueries set, and the two shorter overloads leave that flag false.
         */
        const val OPERATION_ID: String =
                "1346d7145c794214819771695327dd2a4a44826c1feaceb96e479874d0cecd4b"

        /**
         * Minified once, when the companion object is initialized. The text declares
         * $gift_registry_id as a single ID and $input as a non-null list of non-null IDs, which is
         * why the marshaller writes both through CustomType.ID. The fragment definitions must
         * travel with the operation, because the operation body only names GiftRegistryFragment
         * through a spread. The backslash before each dollar sign keeps Kotlin from treating the
         * variable names as string templates.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
                "mutation DeleteGiftRegistryItems(\$gift_registry_id: ID!, \$input: [ID!]!) {\n" +
                "  removeGiftRegistryItems(giftRegistryUid: \$gift_registry_id, itemsUid: \$input) {\n" +
                "    __typename\n" +
                "    gift_registry {\n" +
                "      __typename\n" +
                "      ...GiftRegistryFragment\n" +
                "    }\n" +
                "  }\n" +
                "}\n" +
                "fragment GiftRegistryFragment on GiftRegistry {\n" +
                "  __typename\n" +
                "  bought_items\n" +
                "  created_at\n" +
                "  customer_contact_number\n" +
                "  customer_email\n" +
                "  customer_firstname\n" +
                "  customer_id\n" +
                "  customer_lastname\n" +
                "  event_country\n" +
                "  event_date\n" +
                "  event_location\n" +
                "  event_region_id\n" +
                "  type {\n" +
                "    label\n" +
                "    uid\n" +
                "    __typename\n" +
                "  }\n" +
                "  event_name\n" +
                "  uid\n" +
                "  gift_registry_id\n" +
                "  gift_registry_share\n" +
                "  is_active\n" +
                "  is_public\n" +
                "  message\n" +
                "  in_stock_items {\n" +
                "    __typename\n" +
                "    ...GiftRegistryItemFragment\n" +
                "  }\n" +
                "  items {\n" +
                "    __typename\n" +
                "    ...GiftRegistryItemFragment\n" +
                "  }\n" +
                "  out_of_stock_items {\n" +
                "    __typename\n" +
                "    ...GiftRegistryItemFragment\n" +
                "  }\n" +
                "  preferred_delivery_method_code\n" +
                "  shipping_address {\n" +
                "    __typename\n" +
                "    address_label\n" +
                "    city\n" +
                "    company\n" +
                "    country_code\n" +
                "    default_billing\n" +
                "    default_shipping\n" +
                "    email\n" +
                "    firstname\n" +
                "    id\n" +
                "    lastname\n" +
                "    middlename\n" +
                "    postcode\n" +
                "    region {\n" +
                "      __typename\n" +
                "      region_id\n" +
                "      region\n" +
                "      region_code\n" +
                "    }\n" +
                "    region_id\n" +
                "    street\n" +
                "    suburb\n" +
                "    telephone\n" +
                "  }\n" +
                "  title\n" +
                "  total_items\n" +
                "  url_key\n" +
                "  website_id\n" +
                "  daily_update_opt_in\n" +
                "  weekly_update_opt_in\n" +
                "}\n" +
                "fragment GiftRegistryItemFragment on ConfigurableGiftRegistryItem {\n" +
                "  __typename\n" +
                "  uid\n" +
                "  quantity\n" +
                "  quantity_fulfilled\n" +
                "  purchasers {\n" +
                "    __typename\n" +
                "    order_number\n" +
                "    order_status\n" +
                "    estimated_delivery_date\n" +
                "    purchaser_name\n" +
                "    purchaser_email\n" +
                "    qty_purchased\n" +
                "  }\n" +
                "  childSku: child_sku\n" +
                "  configurableOptions: configurable_options {\n" +
                "    optionLabel: option_label\n" +
                "    valueLabel: value_label\n" +
                "    __typename\n" +
                "  }\n" +
                "  product {\n" +
                "    __typename\n" +
                "    ...GiftRegistryCartProductFragment\n" +
                "  }\n" +
                "  customizable_options {\n" +
                "    __typename\n" +
                "    label\n" +
                "    values {\n" +
                "      __typename\n" +
                "      label\n" +
                "      value\n" +
                "    }\n" +
                "  }\n" +
                "  ... on ConfigurableGiftRegistryItem {\n" +
                "    configurable_options {\n" +
                "      __typename\n" +
                "      option_label\n" +
                "      value_label\n" +
                "    }\n" +
                "  }\n" +
                "}\n" +
                "fragment GiftRegistryCartProductFragment on ProductInterface {\n" +
                "  __typename\n" +
                "  name\n" +
                "  badges {\n" +
                "    __typename\n" +
                "    subtitle\n" +
                "    title\n" +
                "    url\n" +
                "  }\n" +
                "  brand\n" +
                "  uid\n" +
                "  sku\n" +
                "  labels {\n" +
                "    __typename\n" +
                "    phrase\n" +
                "  }\n" +
                "  stock_status\n" +
                "  ... on ConfigurableProduct {\n" +
                "    variants {\n" +
                "      __typename\n" +
                "      product {\n" +
                "        __typename\n" +
                "        sku\n" +
                "        scene_seven_image_url\n" +
                "        price_range {\n" +
                "          __typename\n" +
                "          ...PriceRangeFragment\n" +
                "        }\n" +
                "      }\n" +
                "      attributes {\n" +
                "        __typename\n" +
                "        code\n" +
                "        value_index\n" +
                "        label\n" +
                "        uid\n" +
                "      }\n" +
                "    }\n" +
                "    options {\n" +
                "      __typename\n" +
                "      title\n" +
                "      required\n" +
                "      sort_order\n" +
                "      option_id\n" +
                "      ... on CustomizableCheckboxOption {\n" +
                "        value {\n" +
                "          __typename\n" +
                "          price\n" +
                "          price_type\n" +
                "          sku\n" +
                "          title\n" +
                "          option_type_id\n" +
                "          uid\n" +
                "        }\n" +
                "      }\n" +
                "    }\n" +
                "  }\n" +
                "}\n" +
                "fragment PriceRangeFragment on PriceRange {\n" +
                "  __typename\n" +
                "  minimum_price {\n" +
                "    __typename\n" +
                "    discount {\n" +
                "      __typename\n" +
                "      amount_off\n" +
                "      percent_off\n" +
                "    }\n" +
                "    final_price {\n" +
                "      __typename\n" +
                "      currency\n" +
                "      value\n" +
                "    }\n" +
                "    regular_price {\n" +
                "      __typename\n" +
                "      currency\n" +
                "      value\n" +
                "    }\n" +
                "  }\n" +
                "  maximum_price {\n" +
                "    __typename\n" +
                "    discount {\n" +
                "      __typename\n" +
                "      amount_off\n" +
                "      percent_off\n" +
                "    }\n" +
                "    final_price {\n" +
                "      __typename\n" +
                "      currency\n" +
                "      value\n" +
                "    }\n" +
                "    regular_price {\n" +
                "      __typename\n" +
                "      currency\n" +
                "      value\n" +
                "    }\n" +
                "  }\n" +
                "}")

        /**
         * Must match the name written after the mutation keyword in QUERY_DOCUMENT, since Apollo
         * sends it as the operation name alongside that text.
         */
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String {
                return "DeleteGiftRegistryItems"
            }
        }
    }

    override fun queryDocument(): String = QUERY_DOCUMENT

    /**
     * Always returns the same transient instance, whose methods read the current constructor
     * values each time they run.
     */
    override fun variables(): Operation.Variables = variables

    override fun name(): OperationName = OPERATION_NAME

    @Transient
    private val variables = object : Operation.Variables() {
        override fun valueMap(): Map<String, Any?> {
            // A fresh map is built on every call, keyed by the same variable names used in
            // QUERY_DOCUMENT and in Data's RESPONSE_FIELDS arguments. The input entry holds the
            // list reference itself.
            val result = mutableMapOf<String, Any?>()
            result["gift_registry_id"] = this@DeleteGiftRegistryItemsMutation.gift_registry_id
            result["input"] = this@DeleteGiftRegistryItemsMutation.input
            return result
        }

        override fun marshaller(): InputFieldMarshaller {
            return object: InputFieldMarshaller {
                override fun marshal(writer: InputFieldWriter) {
                    // The ID goes through whatever adapter the writer's ScalarTypeAdapters holds
                    // for CustomType.ID. That set is the one passed to composeRequestBody, or
                    // DEFAULT for the no-argument overload.
                    writer.writeCustom("gift_registry_id", CustomType.ID, this@DeleteGiftRegistryItemsMutation.gift_registry_id)
                    // Items are written in list order, one ID each. An empty input produces an
                    // empty list in the body, and duplicate IDs are sent as they are.
                    writer.writeList("input") { listItemWriter ->
                        this@DeleteGiftRegistryItemsMutation.input.forEach {
                            listItemWriter.writeCustom(CustomType.ID, it)
                        }
                    }
                }
            }
        }
    }

    /**
     * Apollo calls this to turn the data part of a reply into Data, and it delegates straight to
     * Data.invoke.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> {
        return object : ResponseFieldMapper<Data> {
            override fun map(responseReader: ResponseReader): Data {
                return Data.invoke(responseReader)
            }
        }
    }

    /**
     * SimpleOperationResponseParser reads the whole reply from the source and uses
     * responseFieldMapper() to build Data from its data object.
     */
    @Throws(IOException::class)
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
            SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    /**
     * Wraps the bytes in an okio Buffer so that the BufferedSource overload does the actual
     * parsing.
     */
    @Throws(IOException::class)
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
            parse(Buffer().write(byteString), scalarTypeAdapters)

    /**
     * Uses ScalarTypeAdapters.DEFAULT. Callers that need other scalar adapters must use the
     * two-argument form.
     */
    @Throws(IOException::class)
    override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

    @Throws(IOException::class)
    override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

    /**
     * Passes autoPersistQueries = false and withQueryDocument = true, so the body carries the full
     * query text and leaves OPERATION_ID out.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
            OperationRequestBodyComposer.compose(
                    this@DeleteGiftRegistryItemsMutation,false, true, scalarTypeAdapters)

    override fun composeRequestBody(): ByteString =
            OperationRequestBodyComposer.compose(this@DeleteGiftRegistryItemsMutation, false, true, ScalarTypeAdapters.DEFAULT)

    /**
     * Lets the caller choose both flags. With autoPersistQueries true and withQueryDocument false,
     * the body relies on the server already knowing the query stored under OPERATION_ID.
     */
    override fun composeRequestBody(
        autoPersistQueries: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString = OperationRequestBodyComposer.compose(
            this@DeleteGiftRegistryItemsMutation, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

    override fun operationId(): String = OPERATION_ID

    /**
     * Data is both the raw and the wrapped type in the Mutation generics, so the value passes
     * through unchanged, including null.
     */
    override fun wrapData(data: Data?): Data? = data

    /**
     * Root of the response. removeGiftRegistryItems is null whenever the server sends null for
     * that field, which its response field allows.
     */
    data class Data(
        val removeGiftRegistryItems: RemoveGiftRegistryItems?
    ) : Operation.Data {
        override fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller {
                val `instance`: RemoveGiftRegistryItems? = this@Data.removeGiftRegistryItems
                it.writeObject(RESPONSE_FIELDS[0], `instance`?.marshaller())
            }
        }

        companion object {
            /**
             * The argument map ties giftRegistryUid to the gift_registry_id variable and itemsUid
             * to input by name, mirroring QUERY_DOCUMENT, and true marks the field nullable.
             * Renaming a variable means changing it here, in the query text and in valueMap
             * together.
             */
            private val RESPONSE_FIELDS = arrayOf(
                    ResponseField.forObject("removeGiftRegistryItems", "removeGiftRegistryItems", mapOf<String,
                            Any>("giftRegistryUid" to mapOf<String, Any>("kind" to "Variable", "variableName" to "gift_registry_id"), "itemsUid" to mapOf<String,
                            Any>("kind" to "Variable", "variableName" to "input")), true, null)
            )

            /**
             * readObject hands the lambda a reader for the nested object and returns null when the
             * field is null. In that case Data holds null rather than an empty wrapper.
             */
            operator fun invoke(reader: ResponseReader): Data = Data(
                    reader.readObject<RemoveGiftRegistryItems>(RESPONSE_FIELDS[0]) {
                        RemoveGiftRegistryItems(it)
                    })

            /**
             * Same result as invoke, wrapped for code that expects a ResponseFieldMapper.
             */
            fun Mapper(): ResponseFieldMapper<Data> = object : ResponseFieldMapper<Data> {
                override fun map(configurableResponseReader: ResponseReader): Data = invoke(configurableResponseReader)
            }
        }
    }

    /**
     * The __typename default only matters when an instance is built by hand. Parsing always passes
     * the value read from the reply.
     */
    data class RemoveGiftRegistryItems(
        val __typename: String = "RemoveGiftRegistryItemsOutput",
        val gift_registry: Gift_registry?
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller {
                // __typename is written first, in the same order that RESPONSE_FIELDS lists it and
                // invoke reads it.
                it.writeString(RESPONSE_FIELDS[0], this@RemoveGiftRegistryItems.__typename)
                val `instance`: Gift_registry? = this@RemoveGiftRegistryItems.gift_registry
                it.writeObject(RESPONSE_FIELDS[1], `instance`?.marshaller())
            }
        }

        companion object {
            private val RESPONSE_FIELDS = arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forObject("gift_registry", "gift_registry", null, true, null)
            )

            /**
             * __typename is declared non-null, so the !! throws a NullPointerException if the
             * reply lacks it. gift_registry may be null and is kept as null.
             */
            operator fun invoke(reader: ResponseReader): RemoveGiftRegistryItems = RemoveGiftRegistryItems(
                    reader.readString(RESPONSE_FIELDS[0])!!,
                    reader.readObject<Gift_registry>(RESPONSE_FIELDS[1]) {
                        Gift_registry(it)
                    })

            fun Mapper(): ResponseFieldMapper<RemoveGiftRegistryItems> = object : ResponseFieldMapper<RemoveGiftRegistryItems> {
                override fun map(
                    configurableResponseReader: ResponseReader
                ): RemoveGiftRegistryItems = invoke(configurableResponseReader)
            }
        }
    }

    /**
     * Holds only the registry's __typename plus a Fragments wrapper. Every other registry field
     * lives inside GiftRegistryFragment.
     */
    data class Gift_registry(
        val __typename: String = "GiftRegistry",
        val fragments: Fragments
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller {
                it.writeString(RESPONSE_FIELDS[0], this@Gift_registry.__typename)
                // The fragment's fields are written into the same writer right after __typename,
                // side by side with it rather than nested under a separate key.
                this@Gift_registry.fragments.marshaller().marshal(it)
            }
        }

        /**
         * Groups the fragment spreads selected on gift_registry. The query selects only
         * GiftRegistryFragment, so this class has a single field.
         */
        data class Fragments(
            val giftRegistryFragment: GiftRegistryFragment
        ) {
            fun marshaller(): ResponseFieldMarshaller {
                return ResponseFieldMarshaller {
                    it.writeFragment(this@Fragments.giftRegistryFragment.marshaller())
                }
            }

            companion object {
                private val RESPONSE_FIELDS = arrayOf(
                        ResponseField.forFragment("__typename", "__typename", null)
                )

                /**
                 * The !! turns a null from readFragment into a NullPointerException. A registry
                 * whose fragment cannot be read therefore fails the parse instead of yielding a
                 * Fragments without its content.
                 */
                operator fun invoke(reader: ResponseReader): Fragments = Fragments(
                        reader.readFragment<GiftRegistryFragment>(RESPONSE_FIELDS[0]) {
                            GiftRegistryFragment(it)
                        }!!
                )

                fun Mapper(): ResponseFieldMapper<Fragments> = object : ResponseFieldMapper<Fragments> {
                    override fun map(configurableResponseReader: ResponseReader): Fragments = invoke(configurableResponseReader)
                }
            }
        }

        companion object {
            /**
             * Index 0 supplies __typename to both invoke and the marshaller. The fragment's own
             * fields are described inside GiftRegistryFragment, not here.
             */
            private val RESPONSE_FIELDS = arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forString("__typename", "__typename", null, false, null)
            )

            /**
             * Fragments reads from the same reader, not a nested one, because the fragment's
             * fields sit next to __typename in the gift_registry object. Reading __typename first
             * keeps the order the marshaller writes.
             */
            operator fun invoke(reader: ResponseReader): Gift_registry = Gift_registry(
                    reader.readString(RESPONSE_FIELDS[0])!!,
                    Fragments(reader))

            /**
             * Same result as invoke, wrapped for code that expects a ResponseFieldMapper.
             */
            fun Mapper(): ResponseFieldMapper<Gift_registry> = object : ResponseFieldMapper<Gift_registry> {
                override fun map(configurableResponseReader: ResponseReader): Gift_registry = invoke(configurableResponseReader)
            }
        }
    }
}
