/*
 * Sends one GraphQL mutation through Apollo that updates the items of one gift registry and reads
 * the registry back as a GiftRegistryFragment. A caller builds the mutation from a registry id and
 * a list of item inputs. The variables object turns those values into request variables, and
 * composeRequestBody puts them together with the minified query document. On the way back, parse
 * passes the bytes to Apollo's parser, which calls responseFieldMapper. From there Data,
 * UpdateGiftRegistryItems, Gift_registry and Fragments each read their own level of the response
 * with a ResponseReader, and each has a marshaller that writes that level back out.
 */
package app.mad.libs.mageplatform.api.giftregistry

import app.mad.libs.mageplatform.api.fragment.GiftRegistryFragment
import app.mad.libs.mageplatform.api.type.CustomType
import app.mad.libs.mageplatform.api.type.UpdateGiftRegistryItemInput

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

import java.io.IOException

import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * The two constructor values are the only inputs. Because this is a data class, equals and
 * hashCode use only gift_registry_id and input, so the variables field in the body plays no part
 * in comparing two mutations.
 */
data class UpdateGiftRegistryItemsMutation(
  val gift_registry_id: String,
  val input: List<UpdateGiftRegistryItemInput>
) : Mutation<UpdateGiftRegistryItemsMutation.Data, UpdateGiftRegistryItemsMutation.Data,
    Operation.Variables> {
  /**
   * Returns the fixed OPERATION_ID from the companion object, which is the same for every instance
   * whatever its variables.
   */
  override fun operationId(): String = OPERATION_ID

  /**
   * All instances share the same query text; only the variables differ between calls.
   */
  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun name(): OperationName = OPERATION_NAME

  override fun variables(): Operation.Variables = variables

  /**
   * Data is both the response type and the wrapped type, so the parsed data is returned unchanged,
   * null included.
   */
  override fun wrapData(data: Data?): Data? = data

  /**
   * Apollo calls this mapper with a reader placed at the response's data object; Data(it) resolves
   * to the companion's invoke, which starts the nested read.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { Data(it) }

  /**
   * The other three parse overloads all end here, so SimpleOperationResponseParser is the one
   * place where response bytes become a Response<Data>.
   */
  @Throws(IOException::class)
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data>
      = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Copies the bytes into a new okio Buffer so they can be read as a BufferedSource.
   */
  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data>
      = parse(Buffer().write(byteString), scalarTypeAdapters)

  /**
   * Uses ScalarTypeAdapters.DEFAULT when the caller passes no adapters; the ByteString overload
   * below does the same.
   */
  @Throws(IOException::class)
  override fun parse(source: BufferedSource): Response<Data> = parse(source,
      ScalarTypeAdapters.DEFAULT)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<Data> = parse(byteString,
      ScalarTypeAdapters.DEFAULT)

  /**
   * Fixes autoPersistQueries to false and withQueryDocument to true, so the body carries the full
   * query text; the no-argument overload below does the same with the default adapters.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(
    operation = this,
    autoPersistQueries = false,
    withQueryDocument = true,
    scalarTypeAdapters = scalarTypeAdapters
  )

  override fun composeRequestBody(): ByteString = OperationRequestBodyComposer.compose(
    operation = this,
    autoPersistQueries = false,
    withQueryDocument = true,
    scalarTypeAdapters = ScalarTypeAdapters.DEFAULT
  )

  /**
   * The only overload that passes both flags from the caller straight to the composer.
   */
  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(
    operation = this,
    autoPersistQueries = autoPersistQueries,
    withQueryDocument = withQueryDocument,
    scalarTypeAdapters = scalarTypeAdapters
  )

  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // Holds the raw values under the variable names used in QUERY_DOCUMENT, with input kept as the
    // caller's list.
    override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>().apply {
      put("gift_registry_id", gift_registry_id)
      put("input", input)
    }

    // Writes the id as the ID custom scalar, then writes each list item in order through that
    // item's own marshaller.
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
      writer.writeCustom("gift_registry_id", CustomType.ID, gift_registry_id)
      writer.writeList("input") { listItemWriter ->
        input.forEach { element -> listItemWriter.writeObject(element.marshaller()) }
      }
    }
  }

  /**
   * Top level of the result; updateGiftRegistryItems is null when the server returns no object for
   * that field.
   */
  data class Data(
    val updateGiftRegistryItems: UpdateGiftRegistryItems?
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeObject(RESPONSE_FIELDS[0], updateGiftRegistryItems?.marshaller())
    }

    companion object {
      /**
       * The argument map tells Apollo that the field's giftRegistryUid argument comes from the
       * variable gift_registry_id and its items argument from input, matching the call in
       * QUERY_DOCUMENT; the true marks the field as nullable.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forObject("updateGiftRegistryItems", "updateGiftRegistryItems",
            mapOf<String, Any>("giftRegistryUid" to mapOf<String, Any>("kind" to "Variable",
                "variableName" to "gift_registry_id"), "items" to mapOf<String, Any>("kind" to
                "Variable", "variableName" to "input")), true, null)
      )

      /**
       * Reads the one top-level field and, if it is present, hands a reader for that object to
       * UpdateGiftRegistryItems.
       */
      operator fun invoke(reader: ResponseReader): Data = reader.run {
        val updateGiftRegistryItems = readObject<UpdateGiftRegistryItems>(RESPONSE_FIELDS[0])
        { reader ->
          UpdateGiftRegistryItems(reader)
        }
        Data(
        updateGiftRegistryItems = updateGiftRegistryItems
        )
      }

      /**
       * Does the same as invoke, wrapped as a ResponseFieldMapper for callers that need one.
       */
      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper {
        invoke(it)
      }
    }
  }

  /**
   * The __typename default applies only when an instance is built by hand; when read from a
   * response, the value comes from the server.
   */
  data class UpdateGiftRegistryItems(
    val __typename: String = "UpdateGiftRegistryItemsOutput",
    val gift_registry: Gift_registry?
  ) {
    /**
     * Writes fields in the same order as RESPONSE_FIELDS: index 0 is __typename and index 1 is
     * gift_registry.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeObject(RESPONSE_FIELDS[1], gift_registry?.marshaller())
    }

    companion object {
      /**
       * __typename is declared non-nullable (false), while gift_registry is nullable (true).
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forObject("gift_registry", "gift_registry", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): UpdateGiftRegistryItems = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])
        // The lambda runs only when gift_registry is present; otherwise the value stays null.
        val gift_registry = readObject<Gift_registry>(RESPONSE_FIELDS[1])
        { reader ->
          Gift_registry(reader)
        }

        // The !! throws a NullPointerException if the response has no __typename, so a missing
        // type name fails the whole parse instead of giving a partial object.
        UpdateGiftRegistryItems(
        __typename = __typename!!,
        gift_registry = gift_registry
        )
      }

      fun Mapper(): ResponseFieldMapper<UpdateGiftRegistryItems> = ResponseFieldMapper {
        invoke(it)
      }
    }
  }

  /**
   * Holds the registry's type name and its fragment data; the registry fields themselves live in
   * GiftRegistryFragment, not here.
   */
  data class Gift_registry(
    val __typename: String = "GiftRegistry",
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      // The fragment's fields go into the same writer as __typename, so they land on the same
      // object rather than a nested one.
      fragments.marshaller().marshal(writer)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): Gift_registry = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])
        // Passes the same reader rather than a child reader, because the fragment's fields sit on
        // the gift_registry object itself.
        val fragments = Fragments(reader)

        Gift_registry(
        __typename = __typename!!,
        fragments = fragments
        )
      }

      fun Mapper(): ResponseFieldMapper<Gift_registry> = ResponseFieldMapper {
        invoke(it)
      }
    }

    /**
     * Wraps the one fragment spread that QUERY_DOCUMENT places on gift_registry.
     */
    data class Fragments(
      val giftRegistryFragment: GiftRegistryFragment
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeFragment(giftRegistryFragment.marshaller())
      }

      companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )

        /**
         * The !! means a null fragment result throws a NullPointerException, so a gift_registry
         * object that cannot be read as GiftRegistryFragment stops parsing.
         */
        operator fun invoke(reader: ResponseReader): Fragments {
          val giftRegistryFragment = reader.readFragment<GiftRegistryFragment>(RESPONSE_FIELDS[0]) { reader ->
            GiftRegistryFragment(reader)
          }!!

          return Fragments(
            giftRegistryFragment = giftRegistryFragment
          )
        }

        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper {
          invoke(it)
        }
      }
    }
  }

  companion object {
    /**
     * Constant returned by operationId(); it is never computed at runtime.
     */
    const val OPERATION_ID: String =
        "745c9cc13b12fb362833108303919fa71b488ca435d23f6c3e08263917639660"

    /**
     * Minified once when the companion object loads. The text declares gift_registry_id as ID! and
     * input as a non-null list of non-null UpdateGiftRegistryItemInput, then defines
     * GiftRegistryFragment together with the GiftRegistryItemFragment,
     * GiftRegistryCartProductFragment and PriceRangeFragment it uses.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
      """
      |mutation UpdateGiftRegistryItems(${'$'}gift_registry_id: ID!, ${'$'}input: [UpdateGiftRegistryItemInput!]!) {
      |  updateGiftRegistryItems(giftRegistryUid: ${'$'}gift_registry_id, items: ${'$'}input) {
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
     * Returns the same name as the mutation declared in QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "UpdateGiftRegistryItems"
    }
  }
}
