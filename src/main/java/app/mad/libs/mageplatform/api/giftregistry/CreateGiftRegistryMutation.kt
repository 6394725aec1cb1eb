/*
 * Sends one GraphQL mutation that creates a gift registry from a CreateGiftRegistryInput and reads
 * back the created registry. The request side runs through the variables object, which exposes the
 * input both as a map and as a marshaller, and through composeRequestBody, which packs
 * QUERY_DOCUMENT and those variables into a body. The response side runs through the parse
 * overloads, which all end in SimpleOperationResponseParser; it calls responseFieldMapper and
 * builds the nested Data, CreateGiftRegistry, Gift_registry, Fragments and GiftRegistryFragment
 * tree top down. Each nested type also has a marshaller that writes its fields back out in the
 * same order as its RESPONSE_FIELDS. Apart from the input captured at construction, instances hold
 * no mutable state.
 */
package app.mad.libs.mageplatform.api.giftregistry

import app.mad.libs.mageplatform.api.fragment.GiftRegistryFragment
import app.mad.libs.mageplatform.api.type.CreateGiftRegistryInput

import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser

import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * As a data class, equality, hashCode and copy use only the input property, so two mutations built
 * from equal inputs are equal even though each holds its own variables object.
 */
data class CreateGiftRegistryMutation(
    val input: CreateGiftRegistryInput
) : Mutation<CreateGiftRegistryMutation.Data, CreateGiftRegistryMutation.Data, Operation.Variables> {
    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        // The key "input" must match the ${'$'}input variable declared in QUERY_DOCUMENT, or the
        // server would see an unbound variable.
        override fun valueMap(): Map<String, Any?> {
            val result = mutableMapOf<String, Any?>()
            result["input"] = input
            return result
        }

        // Writes the input as a nested JSON object by delegating to the input type's own
        // marshaller, so field names and nesting come from CreateGiftRegistryInput.
        override fun marshaller(): InputFieldMarshaller {
            return InputFieldMarshaller { writer ->
                writer.writeObject("input", input.marshaller())
            }
        }
    }

    /**
     * Returns a fixed identifier string that names this operation without its text; it does not
     * change per instance or per input.
     */
    override fun operationId(): String = OPERATION_ID

    override fun queryDocument(): String = QUERY_DOCUMENT

    override fun name(): OperationName = OPERATION_NAME

    override fun variables(): Operation.Variables = variables

    /**
     * Data is used for both the raw and the wrapped type parameters, so no conversion is needed
     * and null passes through unchanged.
     */
    override fun wrapData(data: Data?): Data? = data

    /**
     * The parser calls this to turn the top-level response object into Data via Data.invoke.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> {
        return ResponseFieldMapper { responseReader ->
            Data(responseReader)
        }
    }

    /**
     * Every other parse overload ends here, so this is the single point where the response JSON
     * becomes a Response with data and errors.
     */
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters):
            Response<Data> {
        return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)
    }

    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters):
            Response<Data> {
        // Copies the bytes into an okio Buffer so the ByteString path reuses the BufferedSource
        // parser.
        return parse(Buffer().write(byteString), scalarTypeAdapters)
    }

    override fun parse(source: BufferedSource): Response<Data> {
        // DEFAULT adapters mean custom scalars get only the library's built-in mappings.
        return parse(source, ScalarTypeAdapters.DEFAULT)
    }

    override fun parse(byteString: ByteString): Response<Data> {
        return parse(byteString, ScalarTypeAdapters.DEFAULT)
    }

    /**
     * Fixes autoPersistQueries to false and withQueryDocument to true, so the full document text
     * is always sent along with the variables.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString {
        return OperationRequestBodyComposer.compose(
            operation = this,
            autoPersistQueries = false,
            withQueryDocument = true,
            scalarTypeAdapters = scalarTypeAdapters
        )
    }

    /**
     * Same as the overload above but with DEFAULT scalar adapters.
     */
    override fun composeRequestBody(): ByteString {
        return OperationRequestBodyComposer.compose(
            operation = this,
            autoPersistQueries = false,
            withQueryDocument = true,
            scalarTypeAdapters = ScalarTypeAdapters.DEFAULT
        )
    }

    /**
     * Passes every flag through unchanged; this is the only overload where the caller decides
     * whether the document text and persisted-query data go into the body.
     */
    override fun composeRequestBody(
        autoPersistQueries: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString {
        return OperationRequestBodyComposer.compose(
            operation = this,
            autoPersistQueries = autoPersistQueries,
            withQueryDocument = withQueryDocument,
            scalarTypeAdapters = scalarTypeAdapters
        )
    }

    /**
     * Root of the parsed tree; createGiftRegistry is nullable, so a response whose field is null
     * yields Data(createGiftRegistry = null) and not an error here.
     */
    data class Data(
        val createGiftRegistry: CreateGiftRegistry?
    ) : Operation.Data {
        /**
         * A null createGiftRegistry makes the safe call pass null, so the field is written as
         * null.
         */
        override fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeObject(RESPONSE_FIELDS[0], createGiftRegistry?.marshaller())
            }
        }

        companion object {
            /**
             * The argument map binds the server argument giftRegistry to the operation variable
             * input, matching createGiftRegistry(giftRegistry: ${'$'}input); the true flag marks
             * the field as optional.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forObject(
                    "createGiftRegistry",
                    "createGiftRegistry",
                    mapOf(
                        "giftRegistry" to mapOf(
                            "kind" to "Variable",
                            "variableName" to "input"
                        )
                    ),
                    true,
                    null
                )
            )

            operator fun invoke(reader: ResponseReader): Data {
                return Data(
                    createGiftRegistry = reader.readObject(RESPONSE_FIELDS[0]) {
                        CreateGiftRegistry.invoke(it)
                    }
                )
            }

            /**
             * Returns the same mapping that responseFieldMapper gives, for callers that need a
             * mapper for Data alone.
             */
            fun Mapper(): ResponseFieldMapper<Data> {
                return ResponseFieldMapper { responseReader ->
                    Data(responseReader)
                }
            }
        }
    }

    /**
     * The __typename default applies only when the constructor is called directly; parsing always
     * takes the value from the response.
     */
    data class CreateGiftRegistry(
        val __typename: String = "CreateGiftRegistryOutput",
        val gift_registry: Gift_registry?
    ) {
        /**
         * Writes __typename at index 0 and then gift_registry at index 1, the same order the
         * fields are declared and read.
         */
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeObject(RESPONSE_FIELDS[1], gift_registry?.marshaller())
            }
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forObject("gift_registry", "gift_registry", null, true, null)
            )

            /**
             * The !! throws a NullPointerException if the response lacks __typename, which is
             * declared non-optional.
             */
            operator fun invoke(reader: ResponseReader): CreateGiftRegistry {
                return CreateGiftRegistry(
                    __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                    gift_registry = reader.readObject(RESPONSE_FIELDS[1]) {
                        Gift_registry.invoke(it)
                    }
                )
            }

            fun Mapper(): ResponseFieldMapper<CreateGiftRegistry> {
                return ResponseFieldMapper { responseReader ->
                    CreateGiftRegistry(responseReader)
                }
            }
        }
    }

    /**
     * Wraps one registry object; its own fields live only in the GiftRegistryFragment held by
     * fragments.
     */
    data class Gift_registry(
        val __typename: String = "GiftRegistry",
        val fragments: Fragments
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                // Fragment fields are written into the same writer and not as a nested object,
                // because in JSON they sit beside __typename on the registry object itself.
                fragments.marshaller().marshal(writer)
            }
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("__typename", "__typename", null, false, null)
            )

            /**
             * Fragments reads from the same reader, so the fragment's fields are read from the
             * gift_registry object and not from a child.
             */
            operator fun invoke(reader: ResponseReader): Gift_registry {
                return Gift_registry(
                    __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                    fragments = Fragments.invoke(reader)
                )
            }

            fun Mapper(): ResponseFieldMapper<Gift_registry> {
                return ResponseFieldMapper { responseReader ->
                    Gift_registry(responseReader)
                }
            }
        }

        /**
         * Holds the single fragment spread in the gift_registry selection.
         */
        data class Fragments(
            val giftRegistryFragment: GiftRegistryFragment
        ) {
            fun marshaller(): ResponseFieldMarshaller {
                return ResponseFieldMarshaller { writer ->
                    writer.writeFragment(giftRegistryFragment.marshaller())
                }
            }

            companion object {
                /**
                 * The fragment entry is keyed on __typename, which the reader uses to decide
                 * whether the fragment applies to the object.
                 */
                private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forFragment("__typename", "__typename", null)
                )

                operator fun invoke(reader: ResponseReader): Fragments {
                    return Fragments(
                        giftRegistryFragment = reader.readFragment(RESPONSE_FIELDS[0]) {
                            GiftRegistryFragment.invoke(it)
                        }!!
                    )
                }

                fun Mapper(): ResponseFieldMapper<Fragments> {
                    return ResponseFieldMapper { responseReader ->
                        Fragments(responseReader)
                    }
                }
            }
        }
    }

    companion object {
        /**
         * Fixed identifier returned by operationId; it stays the same no matter which input is
         * sent.
         */
        const val OPERATION_ID: String = "c637c39577478a9d41e24f072b9ed3ebb8f62f35fe1765b20312cad7f39d7f8a"

        /**
         * ${'$'} yields a literal dollar sign, since a bare $ would start a Kotlin string
         * template; trimMargin strips everything up to each '|', and minify then compacts the
         * text. The document carries every fragment the selection reaches, directly or through
         * other fragments, because the server needs their definitions to resolve each spread.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("""
          |mutation CreateGiftRegistry(${'$'}input: CreateGiftRegistryInput!) {
          |  createGiftRegistry(giftRegistry: ${'$'}input) {
          |    __typename
          |    gift_registry {
          |      __typename
          |      ...GiftRegistryFragment
          |    }
          |  }
          |}
          |fragment GiftRegistryFragment on GiftRegistry {
          |  __typename
          |  bought_items
          |  created_at
          |  customer_contact_number
          |  customer_email
          |  customer_firstname
          |  customer_id
          |  customer_lastname
          |  event_country
          |  event_date
          |  event_location
          |  event_region_id
          |  type {
          |    label
          |    uid
          |    __typename
          |  }
          |  event_name
          |  uid
          |  gift_registry_id
          |  gift_registry_share
          |  is_active
          |  is_public
          |  message
          |  in_stock_items {
          |    __typename
          |    ...GiftRegistryItemFragment
          |  }
          |  items {
          |    __typename
          |    ...GiftRegistryItemFragment
          |  }
          |  out_of_stock_items {
          |    __typename
          |    ...GiftRegistryItemFragment
          |  }
          |  preferred_delivery_method_code
          |  shipping_address {
          |    __typename
          |    address_label
          |    city
          |    company
          |    country_code
          |    default_billing
          |    default_shipping
          |    email
          |    firstname
          |    id
          |    lastname
          |    middlename
          |    postcode
          |    region {
          |      __typename
          |      region_id
          |      region
          |      region_code
          |    }
          |    region_id
          |    street
          |    suburb
          |    telephone
          |  }
          |  title
          |  total_items
          |  url_key
          |  website_id
          |  daily_update_opt_in
          |  weekly_update_opt_in
          |}
          |fragment GiftRegistryItemFragment on ConfigurableGiftRegistryItem {
          |  __typename
          |  uid
          |  quantity
          |  quantity_fulfilled
          |  purchasers {
          |    __typename
          |    order_number
          |    order_status
          |    estimated_delivery_date
          |    purchaser_name
          |    purchaser_email
          |    qty_purchased
          |  }
          |  childSku: child_sku
          |  configurableOptions: configurable_options {
          |    optionLabel: option_label
          |    valueLabel: value_label
          |    __typename
          |  }
          |  product {
          |    __typename
          |    ...GiftRegistryCartProductFragment
          |  }
          |  customizable_options {
          |    __typename
          |    label
          |    values {
          |      __typename
          |      label
          |      value
          |    }
          |  }
          |  ... on ConfigurableGiftRegistryItem {
          |    configurable_options {
          |      __typename
          |      option_label
          |      value_label
          |    }
          |  }
          |}
          |fragment GiftRegistryCartProductFragment on ProductInterface {
          |  __typename
          |  name
          |  badges {
          |    __typename
          |    subtitle
          |    title
          |    url
          |  }
          |  brand
          |  uid
          |  sku
          |  labels {
          |    __typename
          |    phrase
          |  }
          |  stock_status
          |  ... on ConfigurableProduct {
          |    variants {
          |      __typename
          |      product {
          |        __typename
          |        sku
          |        scene_seven_image_url
          |        price_range {
          |          __typename
          |          ...PriceRangeFragment
          |        }
          |      }
          |      attributes {
          |        __typename
          |        code
          |        value_index
          |        label
          |        uid
          |      }
          |    }
          |    options {
          |      __typename
          |      title
          |      required
          |      sort_order
          |      option_id
          |      ... on CustomizableCheckboxOption {
          |        value {
          |          __typename
          |          price
          |          price_type
          |          sku
          |          title
          |          option_type_id
          |          uid
          |        }
          |      }
          |    }
          |  }
          |}
          |fragment PriceRangeFragment on PriceRange {
          |  __typename
          |  minimum_price {
          |    __typename
          |    discount {
          |      __typename
          |      amount_off
          |      percent_off
          |    }
          |    final_price {
          |      __typename
          |      currency
          |      value
          |    }
          |    regular_price {
          |      __typename
          |      currency
          |      value
          |    }
          |  }
          |  maximum_price {
          |    __typename
          |    discount {
          |      __typename
          |      amount_off
          |      percent_off
          |    }
          |    final_price {
          |      __typename
          |      currency
          |      value
          |    }
          |    regular_price {
          |      __typename
          |      currency
          |      value
          |    }
          |  }
          |}
          """.trimMargin()
        )

        /**
         * The name must equal the operation name in QUERY_DOCUMENT, CreateGiftRegistry, so the
         * request names the operation it defines.
         */
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String = "CreateGiftRegistry"
        }
    }
}
