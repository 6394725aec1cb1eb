/*
 * Sends the UpdateGiftRegistry GraphQL mutation for one registry and turns the server's JSON reply
 * into typed Kotlin objects. A caller builds the mutation from a registry uid and an update input.
 * The client reads variables(), queryDocument() and composeRequestBody() to build the request. On
 * the reply, every parse overload ends in SimpleOperationResponseParser, which reads the data
 * through the chain Data, UpdateGiftRegistry, Gift_registry, Fragments and then
 * GiftRegistryFragment. Each level also has a marshaller() that writes the same shape back out
 * through a ResponseFieldMarshaller, using the same RESPONSE_FIELDS that its invoke reads.
 */
package app.mad.libs.mageplatform.api.giftregistry

import app.mad.libs.mageplatform.api.fragment.GiftRegistryFragment
import app.mad.libs.mageplatform.api.type.CustomType
import app.mad.libs.mageplatform.api.type.UpdateGiftRegistryInput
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
 * The two constructor properties are the only operation variables. Because this is a data class,
 * equals and hashCode compare only these two values.
 */
data class UpdateGiftRegistryMutation(
  val giftRegistryUid: String,
  val giftRegistry: UpdateGiftRegistryInput
) : Mutation<UpdateGiftRegistryMutation.Data, UpdateGiftRegistryMutation.Data, Operation.Variables> {
  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  /**
   * The parsed type and the wrapped type are both Data, so the parsed value is returned unchanged.
   */
  override fun wrapData(data: Data?): Data? = data

  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  /**
   * Data(it) takes a ResponseReader, not an UpdateGiftRegistry, so it resolves to the companion's
   * operator invoke and not to the constructor.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper {
    Data(it)
  }

  /**
   * Every other parse overload ends up here. The shared parser uses responseFieldMapper() to build
   * Data and the given adapters to decode custom scalars such as ID.
   */
  @Throws(IOException::class)
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * The bytes are first written into a new okio Buffer so they can be read as a BufferedSource.
   */
  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      parse(Buffer().write(byteString), scalarTypeAdapters)

  /**
   * Uses the default scalar adapters, which suits callers that have no custom scalar mappings.
   */
  @Throws(IOException::class)
  override fun parse(source: BufferedSource): Response<Data> = parse(source,
      ScalarTypeAdapters.DEFAULT)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<Data> = parse(byteString,
      ScalarTypeAdapters.DEFAULT)

  /**
   * Passes autoPersistQueries = false and withQueryDocument = true, so the request carries the
   * full query text and no persisted-query extension, in the order of the three-argument overload
   * below.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  override fun composeRequestBody(): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

  /**
   * The caller chooses persisted-query and document-inclusion behaviour; the two shorter overloads
   * fix these flags.
   */
  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument,
      scalarTypeAdapters)

  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // Builds a new map on each call. The keys must match the $giftRegistryUid and $giftRegistry
    // names declared in QUERY_DOCUMENT.
    override fun valueMap(): Map<String, Any> = mutableMapOf<String, Any>().apply {
      this["giftRegistryUid"] = this@UpdateGiftRegistryMutation.giftRegistryUid
      this["giftRegistry"] = this@UpdateGiftRegistryMutation.giftRegistry
    }

    override fun marshaller() = InputFieldMarshaller {
      // Written through the ID custom type, so the ScalarTypeAdapters given to composeRequestBody
      // control how the uid is encoded.
      it.writeCustom("giftRegistryUid", CustomType.ID, this@UpdateGiftRegistryMutation.giftRegistryUid)
      // The input object serializes its own fields through its marshaller, and they are nested
      // under the giftRegistry key.
      it.writeObject("giftRegistry", this@UpdateGiftRegistryMutation.giftRegistry.marshaller())
    }
  }

  companion object {
    /**
     * Fixed identifier that operationId() returns for this operation.
     */
    const val OPERATION_ID: String =
        "7727aad055e9acae240b6948b9b5af6093c2d382e641344bdc53682fd4492ced"

    /**
     * In a raw string ${'$'} yields a literal dollar sign, and trimMargin strips each line up to
     * its leading bar. The text must define all four fragments it spreads (GiftRegistryFragment,
     * GiftRegistryItemFragment, GiftRegistryCartProductFragment, PriceRangeFragment), because a
     * GraphQL document cannot spread a fragment it does not define.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
        """
        |mutation UpdateGiftRegistry(${'$'}giftRegistryUid: ID!, ${'$'}giftRegistry: UpdateGiftRegistryInput!) {
        |  updateGiftRegistry(giftRegistryUid: ${'$'}giftRegistryUid, giftRegistry: ${'$'}giftRegistry) {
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
     * The name must match the operation name "UpdateGiftRegistry" declared in QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "UpdateGiftRegistry"
    }
  }

  /**
   * Root of the response: holds the one top-level field, which is null when the reply has no
   * updateGiftRegistry value.
   */
  data class Data(
    val updateGiftRegistry: UpdateGiftRegistry?
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      // If updateGiftRegistry is null, the ?. passes null and the field is written as null.
      it.writeObject(RESPONSE_FIELDS[0], this@Data.updateGiftRegistry?.marshaller())
    }

    companion object {
      /**
       * Each argument is a Variable reference, so the field is tied to the operation variables of
       * those names and not to literal values. The optional flag true allows a null result.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forObject("updateGiftRegistry", "updateGiftRegistry", mapOf<String, Any>(
            "giftRegistryUid" to mapOf<String, Any>(
                "kind" to "Variable",
                "variableName" to "giftRegistryUid"
            ),
            "giftRegistry" to mapOf<String, Any>(
                "kind" to "Variable",
                "variableName" to "giftRegistry"
            )
          ), true, null)
      )

      /**
       * Reads the single object field. The lambda runs only for a non-null object, and a null
       * field gives a Data with updateGiftRegistry = null.
       */
      operator fun invoke(reader: ResponseReader): Data = Data(
          reader.readObject<UpdateGiftRegistry>(RESPONSE_FIELDS[0]) { _reader ->
        UpdateGiftRegistry.invoke(_reader)
      }
      )

      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper {
        invoke(it)
      }
    }
  }

  /**
   * The default __typename is used only when an instance is built directly, because invoke always
   * passes the value it read.
   */
  data class UpdateGiftRegistry(
    val __typename: String = "UpdateGiftRegistryOutput",
    val gift_registry: Gift_registry?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      it.writeString(RESPONSE_FIELDS[0], this@UpdateGiftRegistry.__typename)
      it.writeObject(RESPONSE_FIELDS[1], this@UpdateGiftRegistry.gift_registry?.marshaller())
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null,
          false, null),
          ResponseField.forObject("gift_registry", "gift_registry", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): UpdateGiftRegistry = UpdateGiftRegistry(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          gift_registry = reader.readObject<Gift_registry>(RESPONSE_FIELDS[1]) { _reader ->
        Gift_registry.invoke(_reader)
      }
      )

      fun Mapper(): ResponseFieldMapper<UpdateGiftRegistry> = ResponseFieldMapper {
        invoke(it)
      }
    }
  }

  /**
   * Holds the typename plus the fragment data read from the same JSON object. The registry fields
   * are not nested under a key of their own.
   */
  data class Gift_registry(
    val __typename: String = "GiftRegistry",
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      it.writeString(RESPONSE_FIELDS[0], this@Gift_registry.__typename)
      // Fragment fields are written into the current object right after __typename, in the same
      // flat shape that invoke reads.
      this@Gift_registry.fragments.marshaller().marshal(it)
    }

    data class Fragments(
      val giftRegistryFragment: GiftRegistryFragment
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
        it.writeFragment(this@Fragments.giftRegistryFragment.marshaller())
      }

      companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forFragment("__typename", "__typename", null)
        )

        /**
         * The fragment descriptor has no type conditions, so the fragment is always read. If the
         * reader still returns null, !! throws and parsing of the reply fails.
         */
        operator fun invoke(reader: ResponseReader): Fragments = Fragments(
            giftRegistryFragment = reader.readFragment<GiftRegistryFragment>(RESPONSE_FIELDS[0]) { _reader ->
          GiftRegistryFragment.invoke(_reader)
        }!!
        )

        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper {
          invoke(it)
        }
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null,
          false, null),
          ResponseField.forString("__typename", "__typename", null,
          false, null)
      )

      /**
       * __typename is read first. The same reader is then handed to Fragments, so the fragment's
       * fields come from this object and not from a child one.
       */
      operator fun invoke(reader: ResponseReader): Gift_registry {
        // Only index 0 of RESPONSE_FIELDS is read here and written in marshaller().
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        return Gift_registry(
            __typename = __typename,
            fragments = Fragments.invoke(reader)
        )
      }

      fun Mapper(): ResponseFieldMapper<Gift_registry> = ResponseFieldMapper {
        invoke(it)
      }
    }
  }
}
