/*
 * Defines an Apollo GraphQL mutation that adds items to a gift registry and reads back the updated
 * registry. The variables object turns the constructor values into request variables. The
 * composeRequestBody overloads wrap those variables with QUERY_DOCUMENT into a request body. The
 * parse overloads hand the reply to responseFieldMapper, which reads Data, then
 * AddProductsToGiftRegistry, then Fragments, and finally GiftRegistryFragment. Each marshaller
 * writes the same tree back out in the order it was read.
 */
package app.mad.libs.mageplatform.api.giftregistry

import app.mad.libs.mageplatform.api.fragment.GiftRegistryFragment
import app.mad.libs.mageplatform.api.type.AddGiftRegistryItemInput
import app.mad.libs.mageplatform.api.type.CustomType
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
import com.apollographql.apollo.api.internal.ResponseWriter
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * Both constructor values are used only by the variables object. Because Data fills both result
 * type parameters, the parsed data is also the final result.
 */
data class AddConfigurableProductToGiftRegistryMutation(
  val gift_registry_id: String,
  val items: List<AddGiftRegistryItemInput>
) : Mutation<AddConfigurableProductToGiftRegistryMutation.Data, AddConfigurableProductToGiftRegistryMutation.Data, Operation.Variables> {
  /**
   * Returns the fixed identifier stored in the companion object; it is not computed from the
   * document at runtime.
   */
  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  /**
   * Nothing is wrapped: the parsed Data is returned unchanged, and null stays null.
   */
  override fun wrapData(data: Data?): Data? = data

  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  /**
   * All four parse overloads end here. The other three only supply ScalarTypeAdapters.DEFAULT, or
   * first copy a ByteString into a fresh okio Buffer.
   */
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  override fun parse(source: BufferedSource): Response<Data> =
      parse(source = source, scalarTypeAdapters = ScalarTypeAdapters.DEFAULT)

  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      parse(Buffer().write(byteString), scalarTypeAdapters)

  override fun parse(byteString: ByteString): Response<Data> =
      parse(byteString = byteString, scalarTypeAdapters = ScalarTypeAdapters.DEFAULT)

  /**
   * Sends the full query text with automatic persisted queries off. This is the same as calling
   * the three-argument overload with false, true and the default adapters.
   */
  override fun composeRequestBody(): ByteString = composeRequestBody(autoPersistQueries = false,
      withQueryDocument = true, scalarTypeAdapters = ScalarTypeAdapters.DEFAULT)

  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      composeRequestBody(autoPersistQueries = false, withQueryDocument = true,
      scalarTypeAdapters = scalarTypeAdapters)

  /**
   * The caller picks both flags here. OperationRequestBodyComposer builds the body from this
   * operation and its variables.
   */
  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument,
      scalarTypeAdapters)

  /**
   * Root of parsing: the mapper receives a reader on the data object, and Data.invoke reads its
   * single top-level field.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { Data.invoke(it) }

  data class Data(
    val addProductsToGiftRegistry: AddProductsToGiftRegistry
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer: ResponseWriter ->
      writer.writeObject(RESPONSE_FIELDS[0], addProductsToGiftRegistry.marshaller())
    }

    companion object {
      /**
       * The arguments map binds the server argument giftRegistryUid to the gift_registry_id
       * variable and giftRegistryItems to the items variable. These names must match both
       * QUERY_DOCUMENT and the keys in valueMap. The false marks the field as non-optional.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forObject("addProductsToGiftRegistry", "addProductsToGiftRegistry",
          mapOf<String, Any>("giftRegistryUid" to mapOf<String, Any>("kind" to "Variable",
          "variableName" to "gift_registry_id"), "giftRegistryItems" to mapOf<String, Any>("kind" to "Variable",
          "variableName" to "items")), false, null)
      )

      /**
       * The !! turns a null or missing object into a NullPointerException, so a reply without this
       * field fails to parse instead of producing an incomplete Data.
       */
      operator fun invoke(reader: ResponseReader): Data {
        val addProductsToGiftRegistry = reader.readObject<AddProductsToGiftRegistry>(RESPONSE_FIELDS[0]) {
          AddProductsToGiftRegistry.invoke(it)
        }!!

        return Data(addProductsToGiftRegistry = addProductsToGiftRegistry)
      }

      /**
       * Same mapper as responseFieldMapper, reachable without an operation instance.
       */
      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { Data.invoke(it) }
    }
  }

  /**
   * The default "GiftRegistry" for __typename applies only when the class is built directly;
   * invoke always passes the value read from the reply. All registry fields live in the fragment.
   */
  data class AddProductsToGiftRegistry(
    val __typename: String = "GiftRegistry",
    val fragments: Fragments
  ) {
    /**
     * Writes __typename first and then the fragment fields into the same object, mirroring the
     * order invoke reads them.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer: ResponseWriter ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      fragments.marshaller().marshal(writer)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("__typename", "__typename", null, false, null)
      )

      /**
       * Fragments reads from the same reader because the fragment's fields sit in the same JSON
       * object as __typename, not in a nested one.
       */
      operator fun invoke(reader: ResponseReader): AddProductsToGiftRegistry {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val fragments = Fragments.invoke(reader)

        return AddProductsToGiftRegistry(__typename = __typename, fragments = fragments)
      }

      fun Mapper(): ResponseFieldMapper<AddProductsToGiftRegistry> =
          ResponseFieldMapper { AddProductsToGiftRegistry.invoke(it) }
    }

    /**
     * Corresponds to the ...GiftRegistryFragment spread in the query and is the only fragment on
     * the registry.
     */
    data class Fragments(
      val giftRegistryFragment: GiftRegistryFragment
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer: ResponseWriter ->
        writer.writeFragment(giftRegistryFragment.marshaller())
      }

      companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forFragment("__typename", "__typename", null)
        )

        /**
         * The !! means a missing fragment result throws rather than yielding an empty Fragments.
         */
        operator fun invoke(reader: ResponseReader): Fragments {
          val giftRegistryFragment = reader.readFragment<GiftRegistryFragment>(RESPONSE_FIELDS[0]) {
            GiftRegistryFragment.invoke(it)
          }!!

          return Fragments(giftRegistryFragment = giftRegistryFragment)
        }

        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper { Fragments.invoke(it) }
      }
    }
  }

  companion object {
    /**
     * Constant returned by operationId(). Editing QUERY_DOCUMENT does not change it.
     */
    const val OPERATION_ID: String =
        "05e76dcad357ce0fdaa9c951f5116040e79cfe68a37d5bdcdb18507cda372953"

    /**
     * Built once when the companion object loads. ${'$'} puts a literal dollar sign into the raw
     * string for the GraphQL variables, trimMargin strips the indentation and leading pipes, and
     * QueryDocumentMinifier compacts the result. The document carries every fragment it spreads.
     * Aliases such as childSku: child_sku rename fields in the reply, so fragment parsers must use
     * the alias names.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
      """
      |mutation AddConfigurableProductToGiftRegistry(${'$'}gift_registry_id: ID!, ${'$'}items: [AddGiftRegistryItemInput!]!) {
      |  addProductsToGiftRegistry(giftRegistryUid: ${'$'}gift_registry_id, giftRegistryItems: ${'$'}items) {
      |    __typename
      |    ...GiftRegistryFragment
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
     * Must match the operation name declared in QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "AddConfigurableProductToGiftRegistry"
    }
  }

  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // Keys are the variable names without the dollar sign. For example, an id "abc" with two items
    // gives a two-entry map whose items value is the list object itself.
    override fun valueMap(): Map<String, Any> {
      val result = mutableMapOf<String, Any>()
      result["gift_registry_id"] = gift_registry_id
      result["items"] = items
      return result
    }

    // Writes the id through the ID custom scalar, so the scalar adapters decide its encoding.
    // Items are written as an array, with each element marshalled by its own
    // AddGiftRegistryItemInput; an empty list becomes an empty array.
    override fun marshaller(): InputFieldMarshaller {
      return InputFieldMarshaller {
        writer ->
        writer.writeCustom("gift_registry_id", CustomType.ID, gift_registry_id)
        writer.writeList("items") { listItemWriter ->
          items.forEach { listItemWriter.writeObject(it.marshaller()) }
        }
      }
    }
  }
}
